package unnamed;

import android.content.Intent;

import cn.ralrotra.client3350328.view.WeShopOrderDetailPage;

public final class OrderDetailResultListener
  implements ActivityResultCallback
{

  final WeShopOrderDetailPage page;
  
  public OrderDetailResultListener(WeShopOrderDetailPage page)
  {
    this.page = page;
  }
  
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Acts only on result code 60235 (an order changed) and hands that code to
    // OrderDetailReloadRunner on a new thread.
    if (resultCode == 60235)
      new Thread(new OrderDetailReloadRunner(this, resultCode)).start();
  }
}

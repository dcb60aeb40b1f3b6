/*
 * Acts only on result code 60235, whatever the request code. It clears the list and sets page 1
 * before the load runnable starts, so old rows are not kept.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3350328.view.WeShopMyOrderView;

public final class OrderResultRefresher implements ActivityResultCallback
{
  private WeShopMyOrderView view;
  
  public OrderResultRefresher(WeShopMyOrderView orderView)
  {
    this.view = orderView;
  }
  
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // 从第一页重新加载订单列表
    if (resultCode == 60235)
    {
      WeShopMyOrderView.getOrderList(this.view).clear();
      WeShopMyOrderView.setPageIndex(this.view, 1);
      new Thread(WeShopMyOrderView.getLoadRunnable(this.view)).start();
    }
  }
}

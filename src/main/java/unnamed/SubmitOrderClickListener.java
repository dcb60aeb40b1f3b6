/*
 * Starts order submission from the submit button. With a receiver on the order, it shows the
 * loading dialog and runs OrderSubmitRunnable on a new thread; otherwise it only asks for an
 * address.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

public final class SubmitOrderClickListener implements View.OnClickListener
{
  final WeShopOrderSubmitView view;
  
  public SubmitOrderClickListener(WeShopOrderSubmitView view)
  {
    this.view = view;
  }
  
  @Override
  public final void onClick(View v)
  {
    if (WeShopOrderSubmitView.getOrderInfo(this.view).receiver != null)
    {
      WeShopOrderSubmitView.getLoadingDialog(this.view).show();
      new Thread(new OrderSubmitRunnable(this)).start();
    }
    else
    {
      WeShopOrderSubmitView.showMessage(this.view, WeShopOrderSubmitView.getActivity(this.view), "请填写收货地址！");
    }
  }
}

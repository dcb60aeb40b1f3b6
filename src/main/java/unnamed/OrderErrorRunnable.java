/*
 * Shows the server's failure message for a rejected order submission. OrderSubmitRunnable posts it
 * through the view's handler instead of showing the message from its worker thread.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

final class OrderErrorRunnable implements Runnable
{
  private OrderSubmitRunnable parent;
  private OrderSubmitResult result;
  
  OrderErrorRunnable(OrderSubmitRunnable parent, OrderSubmitResult result)
  {
    this.parent = parent;
    this.result = result;
  }
  
  @Override
  public final void run()
  {
    WeShopOrderSubmitView.showMessage(this.parent.parent.view, WeShopOrderSubmitView.getActivity(this.parent.parent.view), this.result.status.message);
  }
}

/*
 * Shows the detail's status message through the page's showMessage, with the page's activity as
 * the context.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopOrderDetailPage;

/**
 * Shows the stored detail's status message. OrderDetailLoader posts it only when that status is
 * not success.
 */
final class OrderDetailFailureUpdater
  implements Runnable
{

  private OrderDetailLoader loader;
   
  OrderDetailFailureUpdater(OrderDetailLoader loader)
  {
    this.loader = loader;
  }
  
  public final void run() {
    // The detail is read from the page when this runs, so the message comes from whichever detail
    // the page holds then.
    WeShopOrderDetailPage.showMessage(this.loader.page, WeShopOrderDetailPage.getActivity(this.loader.page),
      WeShopOrderDetailPage.getDetail(this.loader.page).status.message);
  }
}

/*
 * Shows the exception message from a failed order-detail load on the detail page, using the page
 * and activity reached through the loader.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopOrderDetailPage;

final class OrderDetailErrorUpdater
  implements Runnable
{
 private OrderDetailLoader loader;
 
 private Exception ex;
  	  
  OrderDetailErrorUpdater(OrderDetailLoader loader,Exception ex)
  {
	  this.loader = loader;
	  this.ex = ex;
  }
  
  public final void run() {
    WeShopOrderDetailPage.showMessage(this.loader.page,WeShopOrderDetailPage.getActivity(this.loader.page), this.ex
      .getMessage());
  }
}

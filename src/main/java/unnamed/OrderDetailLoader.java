/*
 * Loads the order detail for the activity's current order through ApiClient and stores it on the
 * page before checking it. A failure status posts OrderDetailFailureUpdater to the page's UI
 * handler, while success calls showDetail directly. Any exception is printed and posted as an
 * OrderDetailErrorUpdater carrying it.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopOrderDetailPage;

public final class OrderDetailLoader
  implements Runnable
{

  final WeShopOrderDetailPage page;
  
  public OrderDetailLoader(WeShopOrderDetailPage page)
  {
    this.page = page;
  }
  
  public final void run() {
    try {
      WeShopOrderDetailPage.setDetail(this.page, ApiClient.loadOrderDetail(WeShopOrderDetailPage.getActivity(this.page), WeShopOrderDetailPage.getActivity(this.page).orderInfo.id));
      if (!WeShopOrderDetailPage.getDetail(this.page).status.success) {
        WeShopOrderDetailPage.getUiHandler(this.page).post(new OrderDetailFailureUpdater(this));
      }
      else {
        this.page.showDetail();
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      WeShopOrderDetailPage.getUiHandler(this.page).post(new OrderDetailErrorUpdater(this, ex));
    }
  }
}

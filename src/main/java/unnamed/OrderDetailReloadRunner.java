/*
 * Starts the page's loader again only for code 60235. Any other code does nothing.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopOrderDetailPage;

final class OrderDetailReloadRunner
  implements Runnable
{

  /**
   * The page is reached through this listener when run, not fixed at construction.
   */
  private OrderDetailResultListener listener;
  private int code;
  
  OrderDetailReloadRunner(OrderDetailResultListener listener, int code)
  {
    this.listener = listener;
    this.code = code;
  }
  
  /**
   * Starts the page's detail loader on a new thread only when the code is 60235.
   */
  public final void run() {
    if (this.code == 60235)
      new Thread(WeShopOrderDetailPage.getLoader(this.listener.page)).start();
  }
}

/*
 * Click handler for the detail's second action: it clears that action's enabled flag and then
 * performs the action with the page's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopOrderDetailPage;

public final class OrderDetailRefundClickListener
  implements View.OnClickListener
{

  private WeShopOrderDetailPage page;
  
  public OrderDetailRefundClickListener(WeShopOrderDetailPage page)
  {
    this.page = page;
  }
  
  public final void onClick(View view) {
    // The actions list must hold at least two entries, and the flag is cleared before perform is
    // called.
    WeShopOrderDetailPage.getDetail(this.page).actions.get(1).enabled = false;
    PlaybackHelper.perform(WeShopOrderDetailPage.getActivity(this.page),
      WeShopOrderDetailPage.getDetail(this.page).actions.get(1),
      null);
  }
}

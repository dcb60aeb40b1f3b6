/*
 * Click handler that runs the ActionItem given at construction through PlaybackHelper.perform,
 * with the page's activity and a null third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopOrderDetailPage;

public final class OrderDetailPrimaryClickListener
  implements View.OnClickListener
{
  private WeShopOrderDetailPage page;
  
  private ActionItem item;
  
  public OrderDetailPrimaryClickListener(WeShopOrderDetailPage page, ActionItem item)
  {
    this.page = page;
    this.item = item;
  }
  
  public final void onClick(View view) {
    PlaybackHelper.perform(WeShopOrderDetailPage.getActivity(this.page), item, null);
  }
}

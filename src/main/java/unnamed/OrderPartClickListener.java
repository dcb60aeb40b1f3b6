/*
 * Forwards a tap to the view's static onPartClick, passing the view it was built with; the work
 * happens there.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

public final class OrderPartClickListener implements View.OnClickListener
{
  private WeShopOrderSubmitView view;
  
  public OrderPartClickListener(WeShopOrderSubmitView view)
  {
    this.view = view;
  }
  
  @Override
  public final void onClick(View v)
  {
    WeShopOrderSubmitView.onPartClick(this.view);
  }
}

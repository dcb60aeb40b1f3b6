package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

/**
 * Forwards clicks to the view's onViewClick and holds no state of its own.
 */
public final class OrderSubmitViewClickListener implements View.OnClickListener
{
  private WeShopOrderSubmitView view;
  
  public OrderSubmitViewClickListener(WeShopOrderSubmitView view)
  {
    this.view = view;
  }
  
  @Override
  public final void onClick(View v)
  {
    WeShopOrderSubmitView.onViewClick(this.view);
  }
}

package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

/**
 * Forwards clicks to the view's onPartClick and holds no state of its own.
 */
public final class OrderPartClickListener implements View.OnClickListener
{
  private WeShopOrderSubmitView view;
  
  public OrderPartClickListener(WeShopOrderSubmitView paramWeShopOrderSubmitView)
  {
    this.view = paramWeShopOrderSubmitView;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    WeShopOrderSubmitView.onPartClick(this.view);
  }
}

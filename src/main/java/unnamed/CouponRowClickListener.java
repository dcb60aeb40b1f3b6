/*
 * Click listener that forwards every click to the static onCouponRowClick of the
 * WeShopOrderSubmitView given at construction. The clicked view is not used.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

/**
 * Forwards clicks to the view's onCouponRowClick and holds no state of its own.
 */
public final class CouponRowClickListener implements View.OnClickListener
{
  private WeShopOrderSubmitView view;
  
  public CouponRowClickListener(WeShopOrderSubmitView view)
  {
    this.view = view;
  }
  
  @Override
  public final void onClick(View v)
  {
    WeShopOrderSubmitView.onCouponRowClick(this.view);
  }
}

/*
 * Tracks the quantity picker: each change becomes the pending count. A value differing from the
 * previous pending count sets the changed flag that the OK button checks. A value above stock only
 * raises a short toast and is not rejected.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

final class QuantityChangeListener implements OnQuantityChangeListener
{
  private QuantityDialogClickListener parent;
  
  QuantityChangeListener(QuantityDialogClickListener parent)
  {
    this.parent = parent;
  }
  
  @Override
  public final void onRangeChanged(int quantity)
  {
    if (quantity != WeShopOrderSubmitView.getPendingCount(this.parent.view)) {
      WeShopOrderSubmitView.setCountChanged(this.parent.view, true);
    }
    WeShopOrderSubmitView.setPendingCount(this.parent.view, quantity);
    if (quantity > WeShopOrderSubmitView.getSkuInfo(this.parent.view).stock) {
      Toast.makeText(WeShopOrderSubmitView.getActivity(this.parent.view), WeShopOrderSubmitView.getActivity(this.parent.view).getString(R.string.order_over_stock), Toast.LENGTH_SHORT).show();
    }
  }
}

package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

final class QuantityChangeListener implements OnQuantityChangeListener
{
  private QuantityDialogClickListener parent;
  
  QuantityChangeListener(QuantityDialogClickListener paramQuantityDialogClickListener)
  {
    this.parent = paramQuantityDialogClickListener;
  }
  
  @Override
  public final void onRangeChanged(int paramInt)
  {
    // A change is marked only when the value differs from the pending count. The flag stays set
    // until a price update applies it.
    if (paramInt != WeShopOrderSubmitView.getPendingCount(this.parent.view)) {
      WeShopOrderSubmitView.setCountChanged(this.parent.view, true);
    }
    WeShopOrderSubmitView.setPendingCount(this.parent.view, paramInt);
    // This only warns; the over-stock count still stays pending.
    if (paramInt > WeShopOrderSubmitView.getSkuInfo(this.parent.view).stock) {
      Toast.makeText(WeShopOrderSubmitView.getActivity(this.parent.view), WeShopOrderSubmitView.getActivity(this.parent.view).getString(2131165654), 0).show();
    }
  }
}

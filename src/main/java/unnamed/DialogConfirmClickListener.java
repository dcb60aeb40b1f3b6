/*
 * Handles the quantity dialog's OK button. It closes the dialog and, when the picked count changed
 * and a receiver id above zero is set, refetches prices on a worker thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

final class DialogConfirmClickListener implements View.OnClickListener
{
  final QuantityDialogClickListener parent;
  
  DialogConfirmClickListener(QuantityDialogClickListener parent)
  {
    this.parent = parent;
  }
  
  @Override
  public final void onClick(View v)
  {
    WeShopOrderSubmitView.getCountDialog(this.parent.view).dismiss();
    if ((WeShopOrderSubmitView.isCountChanged(this.parent.view)) && (WeShopOrderSubmitView.getReceiverId(this.parent.view) != 0L) && (WeShopOrderSubmitView.getReceiverId(this.parent.view) > 0L)) {
      new Thread(new PriceFetchRunnable(this)).start();
    }
  }
}

/*
 * Handles the quantity dialog's cancel button by closing it; the committed buy count and the shown
 * total stay as they were.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

final class DialogDismissClickListener implements View.OnClickListener
{
  private QuantityDialogClickListener parent;
  
  DialogDismissClickListener(QuantityDialogClickListener parent)
  {
    this.parent = parent;
  }
  
  @Override
  public final void onClick(View v)
  {
    WeShopOrderSubmitView.getCountDialog(this.parent.view).dismiss();
  }
}

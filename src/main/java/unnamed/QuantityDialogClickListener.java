/*
 * Opens the quantity dialog for the order form. Each tap resets the pending count to the committed
 * buy count. The first tap builds the dialog, fills the stock label, sets up the range picker with
 * the buy count and the stock as its maximum, and wires the picker and the OK and cancel buttons.
 * Later taps reuse that dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.ralrotra.client3350328.component.MyRange;
import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

public final class QuantityDialogClickListener implements View.OnClickListener
{
  final WeShopOrderSubmitView view;
  
  public QuantityDialogClickListener(WeShopOrderSubmitView view)
  {
    this.view = view;
  }
  
  @Override
  public final void onClick(View v)
  {
    // Resetting here discards any count picked and then cancelled, so the picker starts from the
    // committed value.
    WeShopOrderSubmitView.setPendingCount(this.view, WeShopOrderSubmitView.getSkuInfo(this.view).buyCount);
    // The dialog is built once and kept in the view's state, so its listeners and stock label come
    // from the first tap.
    if (WeShopOrderSubmitView.getCountDialog(this.view) == null)
    {
      WeShopOrderSubmitView.setCountDialog(this.view, new Dialog(WeShopOrderSubmitView.getActivity(this.view)));
      
      WeShopOrderSubmitView.getCountDialog(this.view).requestWindowFeature(Window.FEATURE_NO_TITLE);
      WeShopOrderSubmitView.getCountDialog(this.view).setCanceledOnTouchOutside(true);
      WeShopOrderSubmitView.getCountDialog(this.view).setContentView(R.layout.order_count_dialog);
      WeShopOrderSubmitView.getCountDialog(this.view).show();
      ((TextView)WeShopOrderSubmitView.getCountDialog(this.view).findViewById(R.id.order_count_stock)).setText(WeShopOrderSubmitView.getSkuInfo(this.view).stock + "");
      new MyRange(WeShopOrderSubmitView.getActivity(this.view));
      MyRange range = (MyRange)WeShopOrderSubmitView.getCountDialog(this.view).findViewById(R.id.order_count_range);
      range.setCount(WeShopOrderSubmitView.getSkuInfo(this.view).buyCount);
      range.setMax(WeShopOrderSubmitView.getSkuInfo(this.view).stock);
      // This listener feeds picker changes into the pending count reset at the top of this method.
      range.setOnChange(new QuantityChangeListener(this));
      
      WeShopOrderSubmitView.getCountDialog(this.view).findViewById(R.id.order_count_ok).setOnClickListener(new DialogConfirmClickListener(this));
      WeShopOrderSubmitView.getCountDialog(this.view).findViewById(R.id.order_count_cancel).setOnClickListener(new DialogDismissClickListener(this));
    }
    else
    {
      // The picker shows the count that the pending count restarts from.
      ((MyRange)WeShopOrderSubmitView.getCountDialog(this.view).findViewById(R.id.order_count_range)).setCount(WeShopOrderSubmitView.getSkuInfo(this.view).buyCount);
      WeShopOrderSubmitView.getCountDialog(this.view).show();
    }
  }
}

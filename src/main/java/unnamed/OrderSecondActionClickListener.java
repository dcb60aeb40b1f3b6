/*
 * Click handler that only opens a confirmation dialog. Only the OK button's listener, which is
 * built from this object, goes on to act on the order.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3350328.R;

/** Asks before an order's second action (cancelling it) runs. */
final class OrderSecondActionClickListener implements View.OnClickListener {
    /**
     * Package-visible so the OK listener can reach the activity, the order view and the order
     * through this object.
     */
    final OrderListAdapter adapter;
    final OrderGroup orderGroup;

    OrderSecondActionClickListener(OrderListAdapter adapter, OrderGroup orderGroup) {
        this.adapter = adapter;
        this.orderGroup = orderGroup;
    }

    @Override
    public void onClick(View view) {
        // The title, text and button labels come from string resources. Cancel hands the order
        // view to a dismiss listener.
        new AlertDialog.Builder(adapter.activity).setTitle(R.string.dlg_title).setMessage(R.string.message_cancelorder)
                .setPositiveButton(R.string.btn_ok, new OrderItemDialogListener(this))
                .setNegativeButton(R.string.btn_cancel, new OrderDialogDismissListener(adapter.orderView)).show();
    }
}

/*
 * Asks for confirmation before cancelling an order: a click shows a dialog whose OK button runs
 * PayCancelConfirmListener, while the cancel button has a null listener and only closes the
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.WeShopPayActivity;

public final class PayCancelClickListener  implements View.OnClickListener{
    final WeShopPayActivity activity;
    public PayCancelClickListener(WeShopPayActivity payActivity) {
        activity=payActivity;
    }
    public void onClick(View v) {
        new AlertDialog.Builder(activity)
        .setIcon(R.drawable.alert_dialog_icon)
        .setTitle(R.string.dlg_title)
        .setMessage(R.string.message_cancelorder)
        .setPositiveButton(R.string.btn_ok, new PayCancelConfirmListener(this))
        .setNegativeButton(R.string.btn_cancel, null).show();
    }
}

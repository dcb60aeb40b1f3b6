/*
 * Dialog button handler that only dismisses the dialog it was clicked in; it does not keep the
 * view passed to the constructor.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.view.WeShopMyOrderView;

public final class OrderDialogDismissListener implements DialogInterface.OnClickListener {
    public OrderDialogDismissListener(WeShopMyOrderView view) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}

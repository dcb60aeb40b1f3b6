/*
 * Dialog button handler that only dismisses the dialog it was clicked in; it does not keep the
 * view passed to the constructor.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.view.WeShopOrderCartView;

public final class CartDialogDismissListener implements DialogInterface.OnClickListener {
    public CartDialogDismissListener(WeShopOrderCartView view) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}

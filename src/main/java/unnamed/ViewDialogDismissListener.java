/*
 * View click handler that closes the dialog it was given, so any view on the submit screen can be
 * wired to dismiss it.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

public final class ViewDialogDismissListener implements View.OnClickListener {

    private Dialog dialog;

    public ViewDialogDismissListener(WeShopOrderSubmitView view, Dialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        dialog.dismiss();
    }
}

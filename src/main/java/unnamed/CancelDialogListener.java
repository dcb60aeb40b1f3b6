/*
 * Only dismisses the dialog, leaving the session as it is; the owning listener it is given is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

/** The user stays logged in. */
final class CancelDialogListener implements DialogInterface.OnClickListener {
    CancelDialogListener(AccountDialogClickListener owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

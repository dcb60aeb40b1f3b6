/*
 * The owner argument is not stored; a click only dismisses the dialog the click came from.
 */
package unnamed;

import android.content.DialogInterface;

/** Return: the dialog closes. */
final class ReturnDialogListener implements DialogInterface.OnClickListener {
    ReturnDialogListener(AccountDialogClickListener owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

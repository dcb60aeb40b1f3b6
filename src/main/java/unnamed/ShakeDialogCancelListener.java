/*
 * The owner argument is not stored; a click only dismisses the dialog that sent it.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the dialog that says a shake found nothing. */
final class ShakeDialogCancelListener implements DialogInterface.OnClickListener {
    ShakeDialogCancelListener(ShakeErrorDialogRunnable owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

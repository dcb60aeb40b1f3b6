/*
 * Dismisses the dialog on any button press, whatever which holds. The task given to the
 * constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the city picker's dialog. */
final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    ErrorDialogClickListener(CityLoadTask task) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

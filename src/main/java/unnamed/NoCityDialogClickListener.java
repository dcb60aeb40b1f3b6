/*
 * Dismisses only the dialog whose button was clicked, and nothing else.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the city picker's dialog. */
final class NoCityDialogClickListener implements DialogInterface.OnClickListener {
    NoCityDialogClickListener(CityLoadTask task) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

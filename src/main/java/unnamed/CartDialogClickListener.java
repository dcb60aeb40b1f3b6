/*
 * Dismissing is all it does; the load task it is given is neither kept nor told about the click.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the cart's error dialog. */
final class CartDialogClickListener implements DialogInterface.OnClickListener {
    CartDialogClickListener(CartLoadTask task) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

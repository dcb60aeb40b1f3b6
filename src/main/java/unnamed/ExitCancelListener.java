/*
 * Only dismisses the dialog, whatever button was pressed. The HtmlTouchListener argument is not
 * stored.
 */
package unnamed;

import android.content.DialogInterface;

/** The user stays in the app. */
final class ExitCancelListener implements DialogInterface.OnClickListener {
    ExitCancelListener(HtmlTouchListener owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

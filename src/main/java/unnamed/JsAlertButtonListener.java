/*
 * Dismisses the dialog whose button was pressed, whichever button it was; the client passed in is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes a page's alert. */
final class JsAlertButtonListener implements DialogInterface.OnClickListener {
    JsAlertButtonListener(UploadChromeClient client) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

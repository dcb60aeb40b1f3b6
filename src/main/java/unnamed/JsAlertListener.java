/*
 * Dismisses the dialog whatever button was pressed; the constructor keeps nothing of its client.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes a web page's alert. */
final class JsAlertListener implements DialogInterface.OnClickListener {
    JsAlertListener(JsAlertChromeClient client) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

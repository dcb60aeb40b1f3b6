/*
 * Dismisses the dialog on any of its buttons; the chrome client passed in is ignored.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes a page's alert. */
final class JsAlertDismissListener implements DialogInterface.OnClickListener {
    JsAlertDismissListener(HtmlChromeClient owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

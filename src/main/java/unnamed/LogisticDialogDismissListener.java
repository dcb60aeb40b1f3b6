/*
 * Dismisses the dialog whose button was clicked, whichever button index it is.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.view.WeShopLogisticView;

/**
 * Dialog button listener that only dismisses the dialog; it ignores the view argument.
 */
public final class LogisticDialogDismissListener implements DialogInterface.OnClickListener {
	public LogisticDialogDismissListener(WeShopLogisticView view) {
	}

	/**
	 * Acts on the DialogInterface it is given, so one instance can serve the buttons of several
	 * dialogs.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

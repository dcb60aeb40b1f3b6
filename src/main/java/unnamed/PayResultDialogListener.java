/*
 * Dialog button handler that dismisses the dialog, sets the activity result to the action item's
 * uiControl value and finishes the pay list activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.PaylistActivity;

public final class PayResultDialogListener implements
		DialogInterface.OnClickListener {
	private PaylistActivity activity;

	public PayResultDialogListener(PaylistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		activity.setResult(activity.actionItem.uiControl);
		activity.finish();
	}
}

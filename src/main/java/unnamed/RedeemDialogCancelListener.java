/*
 * Dismisses the given dialog on click and does nothing else. The MyCouponActivity argument is not
 * stored.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3350328.MyCouponActivity;

public final class RedeemDialogCancelListener implements View.OnClickListener {
	private Dialog dialog;

	public RedeemDialogCancelListener(MyCouponActivity activity, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}

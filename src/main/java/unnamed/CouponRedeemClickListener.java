/*
 * Click handler for the redemption dialog: it starts redeeming the typed code through the activity
 * when the field has text, then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3350328.MyCouponActivity;

public final class CouponRedeemClickListener implements View.OnClickListener {
	private MyCouponActivity activity;
	private Dialog dialog;
	private EditText editText;

	public CouponRedeemClickListener(MyCouponActivity activity,
			EditText editText, Dialog dialog) {
		this.activity = activity;
		this.editText = editText;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// 调用兑换方法
		if (editText.getText().length() > 0
				&& !editText.getText().equals("")) {
			MyCouponActivity.drawCoupon(activity,
					editText.getText().toString());
		}

		// Runs whether or not a code was entered, so an empty submit just closes the dialog.
		dialog.dismiss();
	}
}

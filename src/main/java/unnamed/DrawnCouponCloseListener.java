/*
 * Close button for the dialog shown after a coupon is drawn. It keeps the coupon activity and that
 * dialog; on click it closes the dialog and calls reloadCoupons on the activity.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3350328.MyCouponActivity;

public final class DrawnCouponCloseListener
	implements View.OnClickListener
{
	private MyCouponActivity activity;
	private Dialog dialog;

	public DrawnCouponCloseListener(MyCouponActivity activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	public final void onClick(View v)
	{
		// Dismisses the dialog first, then reloads the coupon list on every click of this view.
		this.dialog.dismiss();
		MyCouponActivity.reloadCoupons(this.activity);
	}
}

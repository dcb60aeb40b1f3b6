/*
 * Runs on the activity's handler after a rejected coupon redemption: it closes the progress dialog
 * and shows the server's status message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3350328.MyCouponActivity;

final class CouponDrawFailureRunnable implements Runnable {
	private CouponDrawResponse result;
	private CouponDrawRunnable holder;

	CouponDrawFailureRunnable(CouponDrawRunnable holder, CouponDrawResponse result) {
		this.holder = holder;
		this.result = result;
	}

	public void run() {
		MyCouponActivity.getProgressDialog(holder.activity).dismiss();
		Toast.makeText(MyCouponActivity.getContext(holder.activity),
				result.status.message, Toast.LENGTH_SHORT).show();
	}
}

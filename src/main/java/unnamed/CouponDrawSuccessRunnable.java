/*
 * Posted after a successful redemption: it dismisses the progress dialog first, then hands the
 * coupon from the response to the activity to display.
 */
package unnamed;

import cn.ralrotra.client3350328.MyCouponActivity;

final class CouponDrawSuccessRunnable implements Runnable {
	private CouponDrawResponse result;
	private CouponDrawRunnable holder;

	CouponDrawSuccessRunnable(CouponDrawRunnable holder, CouponDrawResponse result) {
		this.holder = holder;
		this.result = result;
	}

	public void run() {
		MyCouponActivity.getProgressDialog(holder.activity).dismiss();

		MyCouponActivity.showDrawnCoupon(holder.activity, result.coupon);
	}
}

/*
 * Like CouponRefreshRunnable: a Runnable that only calls the activity's reload, for use wherever a
 * Runnable is expected.
 */
package unnamed;

import cn.ralrotra.client3350328.MyCouponActivity;

public final class CouponReloadRunnable implements Runnable {
	private MyCouponActivity activity;

	public CouponReloadRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		MyCouponActivity.reload(activity);
	}
}

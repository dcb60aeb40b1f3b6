/*
 * Runnable whose only action is calling the activity's reload, so a reload can be posted or handed
 * over as a task.
 */
package unnamed;

import cn.ralrotra.client3350328.MyCouponActivity;

public final class CouponRefreshRunnable implements Runnable {
	private MyCouponActivity activity;

	public CouponRefreshRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		MyCouponActivity.reload(activity);
	}
}

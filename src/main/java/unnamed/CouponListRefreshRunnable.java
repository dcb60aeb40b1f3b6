/*
 * Posted after a page load that produced coupons, so the activity's list refresh runs on the
 * handler's thread.
 */
package unnamed;

import cn.ralrotra.client3350328.MyCouponActivity;

final class CouponListRefreshRunnable implements Runnable {
	private CouponPageLoadRunnable loader;

	CouponListRefreshRunnable(CouponPageLoadRunnable loader) {
		this.loader = loader;
	}

	public void run() {
		MyCouponActivity.refreshList(loader.activity);
	}
}

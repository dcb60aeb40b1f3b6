/*
 * Posted by CouponPageLoadRunnable when the merged coupon list is null or empty; it swaps the list
 * view out for the empty view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.MyCouponActivity;

final class CouponEmptyStateRunnable implements Runnable {
	private CouponPageLoadRunnable loader;

	CouponEmptyStateRunnable(CouponPageLoadRunnable loader) {
		this.loader = loader;
	}

	public void run() {
		MyCouponActivity.getListView(loader.activity).setVisibility(
				View.GONE);

		MyCouponActivity.getEmptyView(loader.activity).setVisibility(View.VISIBLE);
	}
}

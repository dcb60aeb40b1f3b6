/*
 * Posted when the filtered load found coupons: it shows the list, hides the empty view and
 * attaches a CouponAdapter over the filtered coupons.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.MyCouponActivity;

final class CouponListShowRunnable implements Runnable {
	private CouponLoadRunnable loader;

	CouponListShowRunnable(CouponLoadRunnable loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		MyCouponActivity.getListView(loader.activity).setVisibility(View.VISIBLE);
		MyCouponActivity.getEmptyView(loader.activity).setVisibility(View.GONE);

		// A new adapter is built on every load rather than updating the existing one.
		MyCouponActivity.getListView(loader.activity).setAdapter(
				new CouponAdapter(loader.activity, MyCouponActivity
						.getContext(loader.activity), MyCouponActivity.getFilteredCoupons(loader.activity)));
	}
}

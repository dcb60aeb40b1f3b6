/*
 * Opens a tapped coupon's link through PlaybackHelper; a coupon without a link ignores the tap.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3350328.MyCouponActivity;

public final class CouponItemClickListener implements
		AdapterView.OnItemClickListener {
	private MyCouponActivity activity;

	public CouponItemClickListener(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// The adapter position is one ahead of the coupon list index, so tapping position 1 reads
		// coupon 0 and position 3 reads coupon 2.
		if (MyCouponActivity.getCoupons(activity).get(position - 1).link != null) {
			PlaybackHelper.open(MyCouponActivity.getContext(activity),
					MyCouponActivity.getCoupons(activity)
							.get(position - 1).link, null);
		}
	}

}

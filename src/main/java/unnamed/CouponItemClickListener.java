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
	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		if (MyCouponActivity.getCoupons(activity).get(paramInt - 1).link != null) {
			PlaybackHelper.open(MyCouponActivity.getContext(activity),
					MyCouponActivity.getCoupons(activity)
							.get(paramInt - 1).link, null);
		}
	}

}

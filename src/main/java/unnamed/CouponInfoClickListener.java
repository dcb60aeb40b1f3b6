package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.MyCouponActivity;

/**
 * Opens the info view for one coupon: a click passes the stored coupon's couponId to
 * MyCouponActivity.showCouponInfo together with the adapter's activity.
 */
final class CouponInfoClickListener implements View.OnClickListener {
    private CouponAdapter adapter;

    private CouponItem coupon;

    CouponInfoClickListener(CouponAdapter couponAdapter, CouponItem item) {
        adapter = couponAdapter;
        coupon = item;
    }

    public final void onClick(View v) {
        MyCouponActivity.showCouponInfo(adapter.activity, coupon.couponId);
    }
}

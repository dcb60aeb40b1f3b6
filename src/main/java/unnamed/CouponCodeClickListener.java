/*
 * Opens the code view for one coupon: a click passes the stored coupon's couponId to
 * MyCouponActivity.showCouponCode together with the adapter's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.MyCouponActivity;

final class CouponCodeClickListener implements View.OnClickListener {
    private CouponAdapter adapter;

    private CouponItem coupon;

    CouponCodeClickListener(CouponAdapter couponAdapter, CouponItem item) {
        adapter = couponAdapter;
        coupon = item;
    }

    public final void onClick(View v) {
        MyCouponActivity.showCouponCode(adapter.activity, coupon.couponId);
    }
}

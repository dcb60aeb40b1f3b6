package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.MyCouponActivity;

/**
 * Handles the secondary action of an expanded type 2 coupon row by passing the stored coupon's
 * couponId and the adapter's activity to MyCouponActivity.showCouponInfo.
 */
final class ShopCouponInfoClickListener implements View.OnClickListener {
    private CouponAdapter adapter;

    private CouponItem coupon;

    ShopCouponInfoClickListener(CouponAdapter couponAdapter, CouponItem item) {
        adapter = couponAdapter;
        coupon = item;
    }

    public final void onClick(View v) {
        MyCouponActivity.showCouponInfo(adapter.activity, coupon.couponId);
    }
}

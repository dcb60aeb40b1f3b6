package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3350328.MyCouponActivity;

/**
 * Holds the views of a compact coupon summary row, including its validity line, so CouponAdapter
 * can rebind recycled rows.
 */
public final class CouponViewHolder {
    ImageView icon;
    TextView title;
    TextView subtitle;
    TextView badge;
    TextView validity;

    CouponViewHolder(MyCouponActivity myCouponActivity) {
        super();
    }
}

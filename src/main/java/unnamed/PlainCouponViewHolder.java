package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3350328.MyCouponActivity;

/**
 * Holds the icon, title and validity text views of a plain type 2 coupon row, reused through the
 * row's tag.
 */
public final class PlainCouponViewHolder {
    ImageView icon;
    TextView title;
    TextView subtitle;

    PlainCouponViewHolder(MyCouponActivity myCouponActivity) {
        super();
    }
}

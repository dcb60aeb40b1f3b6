/*
 * Holds the views of one expanded coupon row; CouponAdapter fills it once at inflation and finds
 * it again through the row's tag when the row is recycled.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3350328.MyCouponActivity;

public final class CouponDetailViewHolder {
    ImageView icon;
    TextView title;
    TextView subtitle;
    TextView amount;
    TextView note;
    TextView primaryButton;
    TextView secondaryButton;
    TextView badge;

    CouponDetailViewHolder(MyCouponActivity myCouponActivity) {
        super();
    }
}

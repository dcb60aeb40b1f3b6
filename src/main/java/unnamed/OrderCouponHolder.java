/*
 * OrderCouponAdapter stores one as the row view's tag and reads it back when the row is reused.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

/**
 * Caches the label TextView of an OrderCouponAdapter row between reuses.
 */
public final class OrderCouponHolder {
    TextView label;

    OrderCouponHolder(WeShopOrderSubmitView view) {
    }
}

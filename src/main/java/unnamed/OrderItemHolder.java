package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

/**
 * Caches the label TextView of an OrderItemAdapter row between reuses.
 */
public final class OrderItemHolder {
    TextView label;

    OrderItemHolder(WeShopOrderSubmitView view) {
    }
}

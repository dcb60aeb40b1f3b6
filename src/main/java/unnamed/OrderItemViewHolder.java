/*
 * Holds the eight views of one order row; OrderListAdapter finds them once and stores the holder
 * as the row's tag for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3350328.view.WeShopMyOrderView;

public final class OrderItemViewHolder {
    TextView title;
    ImageView image;
    TextView subtitle;
    TextView productName;
    TextView priceText;
    TextView countText;
    TextView firstAction;
    TextView secondAction;

    OrderItemViewHolder(WeShopMyOrderView view) {
    }
}

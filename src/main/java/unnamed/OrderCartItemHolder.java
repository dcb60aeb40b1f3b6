/*
 * Caches the views of an order-cart row so a reused row skips the lookups.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3350328.view.WeShopOrderCartView;

/**
 * Only one set of fields is filled per row: name, price and edit views for products, the rest for
 * promotion rows. OrderCartAdapter tests nameView and titleView for null.
 */
public final class OrderCartItemHolder
{
    TextView nameView;

    TextView priceView;

    TextView countView;

    EditText editView;
    /**
     * Kept next to editView, so the row holds on to the quantity watcher it was given.
     */
    CartQuantityWatcher watcher;

    /**
     * Null on product rows, just as nameView is null on promotion rows.
     */
    TextView titleView;

    TextView subtitleView;

    TextView detailView;

    TextView tagView;

    TextView noteView;

    LinearLayout giftLayout;

    RelativeLayout giftSection;
    
    RelativeLayout promoSection;

    TextView giftLabel;

    TextView promoLabel;

    OrderCartItemHolder(WeShopOrderCartView view)
    {
    }
}

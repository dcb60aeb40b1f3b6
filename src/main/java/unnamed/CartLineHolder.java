package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3350328.view.WeShopOrderCartView;

/**
 * Caches the label TextView of a CartLineAdapter row. The constructor argument is unused.
 */
public final class CartLineHolder
{
    TextView label;

    CartLineHolder(WeShopOrderCartView view)
    {
    }
}

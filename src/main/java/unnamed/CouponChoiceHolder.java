/*
 * Row holder for CouponChoiceAdapter. label starts null, and the adapter assigns it after
 * inflating a row.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3350328.view.WeShopOrderCartView;

/**
 * Caches the label TextView of a CouponChoiceAdapter row. The constructor argument is unused.
 */
public final class CouponChoiceHolder
{
    TextView label;

    CouponChoiceHolder(WeShopOrderCartView view)
    {
    }
}

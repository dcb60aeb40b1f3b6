/*
 * Plain view holder whose constructor sets nothing, so each view is assigned by the code that
 * builds the row.
 */
package unnamed;

import android.widget.TextView;

/** The views of an order detail's summary row. */
final class OrderSummaryHolder {
    TextView namesText, idText, timeText, totalText, stateText;

    OrderSummaryHolder(OrderDetailAdapter adapter) {
    }
}

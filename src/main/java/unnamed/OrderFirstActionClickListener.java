/*
 * Runs the first action of one order, with the adapter's activity.
 */
package unnamed;

import android.view.View;

/** Runs an order's first action. */
final class OrderFirstActionClickListener implements View.OnClickListener {
    private final OrderListAdapter adapter;
    private final OrderGroup orderGroup;

    OrderFirstActionClickListener(OrderListAdapter adapter, OrderGroup orderGroup) {
        this.adapter = adapter;
        this.orderGroup = orderGroup;
    }

    @Override
    public void onClick(View view) {
        // Takes actions.get(0), so an order without actions throws IndexOutOfBoundsException here.
        PlaybackHelper.runAction(adapter.activity, orderGroup.actions.get(0), null);
    }
}

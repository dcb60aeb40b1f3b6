/*
 * Runs the goods' action at index 0 with the adapter's activity. The goods must carry at least one
 * action when the click arrives.
 */
package unnamed;

import android.view.View;

/** Runs the first action of goods in an order's detail. */
final class GoodsFirstActionClickListener implements View.OnClickListener {
    private final OrderDetailAdapter adapter;
    private final OrderGoods goods;

    GoodsFirstActionClickListener(OrderDetailAdapter adapter, OrderGoods goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View view) {
        PlaybackHelper.runAction(adapter.activity, goods.actions.get(0), null);
    }
}

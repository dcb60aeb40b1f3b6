/*
 * Runs the goods' action at index 1 with the adapter's activity. The goods must carry at least two
 * actions when clicked; index 0 belongs to GoodsFirstActionClickListener.
 */
package unnamed;

import android.view.View;

/** Runs the second action of goods in an order's detail. */
final class GoodsSecondActionClickListener implements View.OnClickListener {
    private final OrderDetailAdapter adapter;
    private final OrderGoods goods;

    GoodsSecondActionClickListener(OrderDetailAdapter adapter, OrderGoods goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View view) {
        PlaybackHelper.runAction(adapter.activity, goods.actions.get(1), null);
    }
}

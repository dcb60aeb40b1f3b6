/*
 * Each constructor sets one pair of fields for its case, an order of the list or goods of a
 * detail, and the other pair stays null.
 */
package unnamed;

import android.view.View;

/** A tap on an order in the list opens its detail; on goods of an order's detail, their item. */
final class OrderItemClickListener implements View.OnClickListener {
    private OrderListAdapter listAdapter;
    private OrderGroup order;
    private OrderDetailAdapter detailAdapter;
    private OrderGoods goods;

    OrderItemClickListener(OrderListAdapter adapter, OrderGroup order) {
        this.listAdapter = adapter;
        this.order = order;
    }

    OrderItemClickListener(OrderDetailAdapter adapter, OrderGoods goods) {
        this.detailAdapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View view) {
        // A non-null order selects the list case; the detail constructor always leaves order null.
        if (order != null) {
            WeShopOrder shown = new WeShopOrder();
            shown.group = order;
            listAdapter.orderView.showOrder(shown);
        } else {
            ActionItem item = new ActionItem();
            // Builds a type 20 action whose parameter is "ItemID=" plus the goods' item id, for
            // example ItemID=42, and runs it with the detail adapter's activity.
            item.actionType = 20;
            item.actionParam = "ItemID=" + goods.itemId;
            PlaybackHelper.runAction(detailAdapter.activity, item, null);
        }
    }
}

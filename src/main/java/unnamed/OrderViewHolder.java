/*
 * Wraps a WeShopMyOrderView and passes an order unchanged to its showOrder method.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopMyOrderView;

public class OrderViewHolder {
	public final WeShopMyOrderView orderView;

	public OrderViewHolder(WeShopMyOrderView view) {
		this.orderView = view;
	}

	public void showOrder(WeShopOrder order) {
		this.orderView.showOrder(order);
	}
}

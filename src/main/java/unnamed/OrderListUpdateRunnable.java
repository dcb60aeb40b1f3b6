/*
 * Runs on the UI thread after a page of orders has loaded. It hides the loading view and appends
 * the page's orders to the view's order list. It then creates the adapter for the first page or
 * refreshes the existing one for later pages, and finally clears the loading flag.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopMyOrderView;

import java.util.Iterator;

public final class OrderListUpdateRunnable implements Runnable {
    private WeShopMyOrderView orderView;

    public OrderListUpdateRunnable(WeShopMyOrderView view) {
        orderView = view;
    }

    @Override
    public final void run() {
        WeShopMyOrderView.getLoadingView(orderView).setVisibility(View.GONE);
        // An empty page adds nothing and leaves the adapter as it is, but the loading flag is
        // still cleared below.
        if (WeShopMyOrderView.getOrderResult(orderView).orders.size() > 0) {
            Iterator iterator = WeShopMyOrderView.getOrderResult(orderView).orders.iterator();
            while (iterator.hasNext()) {
                WeShopMyOrderView.getOrders(orderView).add((OrderGroup) iterator.next());
            }
            // Later pages reuse the existing adapter, the first page creates it
            if (WeShopMyOrderView.getPage(orderView) > 1) {
                WeShopMyOrderView.getOrderAdapter(orderView).items = WeShopMyOrderView.getOrders(orderView);
                WeShopMyOrderView.getOrderAdapter(orderView).notifyDataSetChanged();
            } else {
                WeShopMyOrderView.setOrderAdapter(orderView, new OrderListAdapter(orderView, WeShopMyOrderView.getActivity(orderView), WeShopMyOrderView.getAdapterConfig(orderView), WeShopMyOrderView.getOrders(orderView)));
                WeShopMyOrderView.getOrderListView(orderView).setAdapter(WeShopMyOrderView.getOrderAdapter(orderView));
            }
        }
        WeShopMyOrderView.setLoading(orderView, false);
    }
}

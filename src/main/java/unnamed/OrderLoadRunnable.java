/*
 * Loads one page of orders with the activity's action parameters, passing 20 and the current page
 * number, and keeps the loading flag set during the request. A successful status hands off to the
 * view's onOrdersLoaded. A failed status or an exception clears the flag and posts
 * OrderLoadFailureRunnable or OrderLoadErrorRunnable to the UI handler.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopMyOrderView;

public final class OrderLoadRunnable implements Runnable {
    final WeShopMyOrderView orderView;

    public OrderLoadRunnable(WeShopMyOrderView view) {
        orderView = view;
    }

    @Override
    public final void run() {
        WeShopMyOrderView.setLoading(orderView, true);
        try {
            WeShopMyOrderView.setOrderResult(orderView, ApiClient.getOrderList(WeShopMyOrderView.getActivity(orderView), WeShopMyOrderView.getActivity(orderView).actionItem.actionParam, 20, WeShopMyOrderView.getPage(orderView)));
            if (!WeShopMyOrderView.getOrderResult(orderView).status.success) {
                // A failed status clears the loading flag, as an exception does.
                WeShopMyOrderView.setLoading(orderView, false);
                WeShopMyOrderView.getUiHandler(orderView).post(new OrderLoadFailureRunnable(this));
            } else {
                WeShopMyOrderView.onOrdersLoaded(orderView);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            WeShopMyOrderView.setLoading(orderView, false);
            WeShopMyOrderView.getUiHandler(orderView).post(new OrderLoadErrorRunnable(this, ex));
        }
    }
}

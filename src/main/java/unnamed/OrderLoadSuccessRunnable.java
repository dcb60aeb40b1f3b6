package unnamed;

import cn.ralrotra.client3350328.view.WeShopMyOrderView;

/**
 * Posted when the order list comes back with a failed status. Shows that status message.
 */
final class OrderLoadSuccessRunnable implements Runnable {
    private OrderLoadRunnable loader;

    OrderLoadSuccessRunnable(OrderLoadRunnable loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        WeShopMyOrderView.showMessage(loader.orderView, WeShopMyOrderView.getActivity(loader.orderView), WeShopMyOrderView.getOrderResult(loader.orderView).status.message);
    }
}

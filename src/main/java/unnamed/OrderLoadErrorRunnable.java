/*
 * Shows the message of an exception thrown in OrderLoadRunnable on the UI thread; it reaches the
 * order view through the loader's package-visible field.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopMyOrderView;

final class OrderLoadErrorRunnable implements Runnable {
    private OrderLoadRunnable loader;
    private Exception error;

    OrderLoadErrorRunnable(OrderLoadRunnable loader, Exception error) {
        this.loader = loader;
        this.error = error;
    }

    @Override
    public final void run() {
        WeShopMyOrderView.showMessage(loader.orderView, WeShopMyOrderView.getActivity(loader.orderView), error.getMessage());
    }
}

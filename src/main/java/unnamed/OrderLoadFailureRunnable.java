/*
 * A posted task that reads its message from the order result already stored on the view. That
 * result must be set before this runs.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopMyOrderView;

/**
 * Posted when the order list comes back with a failed status. Hides the loading view and shows
 * that status message.
 */
final class OrderLoadFailureRunnable implements Runnable {
    private OrderLoadRunnable loader;

    OrderLoadFailureRunnable(OrderLoadRunnable loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        WeShopMyOrderView.getLoadingView(loader.orderView).setVisibility(View.GONE);
        // The text shown is the status message of the view's stored result, not anything held by
        // the loader itself.
        WeShopMyOrderView.showMessage(loader.orderView, WeShopMyOrderView.getActivity(loader.orderView), WeShopMyOrderView.getOrderResult(loader.orderView).status.message);
    }
}

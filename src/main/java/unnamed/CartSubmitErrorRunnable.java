/*
 * Shows the status message of a failed submit reply on the UI thread; it reaches the cart view
 * through the submit runnable, its task and that task's listener.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopOrderCartView;

final class CartSubmitErrorRunnable implements Runnable {
    private CartSubmitRunnable task;
    private SubmitResult result;

    CartSubmitErrorRunnable(CartSubmitRunnable task, SubmitResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopOrderCartView.showMessage(task.task.listener.cartView, WeShopOrderCartView.getActivity(task.task.listener.cartView), result.status.message);
    }
}

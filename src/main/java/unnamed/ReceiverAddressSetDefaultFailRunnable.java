/*
 * Posted to the detail view's handler after a failed update. It shows the LoadResult message as a
 * short toast in the detail view's activity, which it reaches through the task's listener.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3350328.view.WeShopReceiverAddressDetailView;

/** Setting the default address failed: the server's message. */
final class ReceiverAddressSetDefaultFailRunnable implements Runnable {
    private final ReceiverAddressSetDefaultRunnable task;
    private final LoadResult result;

    ReceiverAddressSetDefaultFailRunnable(ReceiverAddressSetDefaultRunnable task, LoadResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        Toast.makeText(WeShopReceiverAddressDetailView.getActivity(task.listener.view), result.message, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Runs once an update check finds no newer version or fails: it closes the options screen's
 * loading dialog, then shows the status message from the server's answer as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3350328.OptionListActivity;

/** No newer version, or the check failed: the server's message. */
final class UpdateFailRunnable implements Runnable {
    private final UpdateCheckRunnable check;
    private final UpdateResponse response;

    UpdateFailRunnable(UpdateCheckRunnable check, UpdateResponse response) {
        this.check = check;
        this.response = response;
    }

    @Override
    public void run() {
        OptionListActivity.getLoadingDialog(check.listener.owner.activity).dismiss();
        Toast.makeText(check.listener.owner.activity, response.status.message, Toast.LENGTH_SHORT).show();
    }
}

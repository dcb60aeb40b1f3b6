/*
 * Ends a failed update check: it closes the loading dialog, then shows the exception's message as
 * a toast. Both go through the option list activity, reached via the check's listener.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3350328.OptionListActivity;

/** The update check could not reach the server: what went wrong. */
final class UpdateErrorRunnable implements Runnable {
    private final UpdateCheckRunnable check;
    private final Exception error;

    UpdateErrorRunnable(UpdateCheckRunnable check, Exception error) {
        this.check = check;
        this.error = error;
    }

    @Override
    public void run() {
        OptionListActivity.getLoadingDialog(check.listener.owner.activity).dismiss();
        Toast.makeText(check.listener.owner.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

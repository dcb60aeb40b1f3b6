/*
 * Shows the caught exception's message as a short toast on the activity reached through
 * task.owner.owner. Toast needs a looper thread, so this must run on one such as the UI thread.
 */
package unnamed;

import android.widget.Toast;

/** The password change could not reach the server: what went wrong. */
final class PasswordErrorRunnable implements Runnable {
    private final PasswordChangeTask task;
    private final Exception error;

    PasswordErrorRunnable(PasswordChangeTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        Toast.makeText(task.owner.owner.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

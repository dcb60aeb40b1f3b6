/*
 * Toasts the server's text unchanged, using the activity reached through task.owner.owner. That
 * chain must be set by the time this runs.
 */
package unnamed;

import android.widget.Toast;

/** What the server said of a password change. */
final class PasswordMessageRunnable implements Runnable {
    private final PasswordChangeTask task;
    private final String message;

    PasswordMessageRunnable(PasswordChangeTask task, String message) {
        this.task = task;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(task.owner.owner.activity, message, Toast.LENGTH_SHORT).show();
    }
}

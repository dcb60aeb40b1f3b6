/*
 * Toasts the exception's message, with the activity reached through task.owner.owner as the
 * context.
 */
package unnamed;

import android.widget.Toast;

/** The login could not reach the server: what went wrong. */
final class LoginErrorRunnable implements Runnable {
    private final LoginTask task;
    private final Exception error;

    LoginErrorRunnable(LoginTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        // The task's owner chain must be set before this runs, because the toast's context comes
        // from it.
        Toast.makeText(task.owner.owner.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

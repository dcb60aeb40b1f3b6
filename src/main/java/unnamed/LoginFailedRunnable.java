/*
 * Toasts the status message of a refused login, with the activity reached through the task's owner
 * chain.
 */
package unnamed;

import android.widget.Toast;

/** The server refused the login: its message. */
final class LoginFailedRunnable implements Runnable {
    private final LoginTask task;
    private final LoginResult result;

    LoginFailedRunnable(LoginTask task, LoginResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        // Only the message of the result passed in is shown; the task supplies nothing but the way
        // to the activity.
        Toast.makeText(task.owner.owner.activity, result.status.message, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Runs on the UI thread when a ContentLoader fails. It shows an alert with the exception's
 * message; Retry shows the progress dialog again and reruns the same loader on a new thread.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client3350328.R;

/** A page of the article failed to load: its error, with Retry or Cancel. */
final class ContentErrorRunnable implements Runnable {
    private final ContentLoader loader;
    private final Exception error;

    ContentErrorRunnable(ContentLoader loader, Exception error) {
        this.loader = loader;
        this.error = error;
    }

    @Override
    public void run() {
        // The negative button has no listener, so pressing it only closes the alert and nothing is
        // retried.
        new AlertDialog.Builder(loader.view.context).setIcon(R.drawable.ic_launcher).setTitle(R.string.str_customdialog).setMessage(error.getMessage())
                .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        loader.view.progressDialog.show();
                        // Retry reuses this loader instance rather than building a new one.
                        new Thread(loader).start();
                    }
                }).setNegativeButton(R.string.str_button1, null).show();
    }
}

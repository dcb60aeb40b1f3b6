/*
 * Holds the error description from a page load and, when run, shows it as a short toast using the
 * context of the client's web view.
 */
package unnamed;

import android.widget.Toast;

/** The browser could not load a page: what went wrong shows briefly. */
final class ReceivedErrorRunnable implements Runnable {
    private final InnerWebViewClient client;
    private final String description;

    ReceivedErrorRunnable(InnerWebViewClient client, String description) {
        this.client = client;
        this.description = description;
    }

    @Override
    public void run() {
        Toast.makeText(client.webView.context, description, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Moves the host activity's WebView one page forward, but only when it has forward history. A tap
 * on the newest page does nothing.
 */
package unnamed;

import android.view.View;

/** Forward goes forward through the pages. */
final class ForwardButtonClickListener implements View.OnClickListener {
    private final HtmlModeLoader loader;

    ForwardButtonClickListener(HtmlModeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onClick(View view) {
        if (loader.host.activity.webView.canGoForward())
            loader.host.activity.webView.goForward();
    }
}

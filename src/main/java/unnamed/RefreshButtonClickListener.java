/*
 * On click, reloads the web view of the loader's host activity at its current URL.
 */
package unnamed;

import android.view.View;

/** Refresh loads the page anew. */
final class RefreshButtonClickListener implements View.OnClickListener {
    private final HtmlModeLoader loader;

    RefreshButtonClickListener(HtmlModeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onClick(View view) {
        loader.host.activity.webView.reload();
    }
}

/*
 * Copies the web view's OrgTitle into the host screen's title bar. It does so only when the view's
 * context is a BaseActivity and the title is non-empty, so other hosts keep their own title.
 */
package unnamed;

import cn.ralrotra.client3350328.BaseActivity;

/** A page has loaded in the browser: its title becomes the screen's. */
final class PageFinishedRunnable implements Runnable {
    private final InnerWebViewClient client;

    PageFinishedRunnable(InnerWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        if (client.webView.context instanceof BaseActivity && client.webView.OrgTitle.length() > 0)
            ((BaseActivity) client.webView.context).titleView.setText(client.webView.OrgTitle);
    }
}

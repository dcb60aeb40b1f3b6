/*
 * For each link in the HTML mode's web view, decides whether the view loads it itself. On each
 * finished page, it turns network images back on and copies the title to the activity.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3350328.HtmlModeActivity;

/**
 * The HTML mode's pages: web links load in place, an app link runs its group's action; a loaded
 * page shows its images, and its title becomes the window's.
 */
final class HtmlWebViewClient extends WebViewClient {
    private final HtmlModeLoader loader;

    HtmlWebViewClient(HtmlModeLoader loader) {
        this.loader = loader;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        UrlAction action = ApiClient.resolveUrl(loader.host.activity, url);
        // Returning false lets the web view load the URL itself.
        if (action.openInWebView)
            return false;
        if (action.linkType == LinkType.ACTIONGROUP)
            ApiClient.resolveUrl(loader.host.activity, "actionitems:" + action.value);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.getSettings().setBlockNetworkImage(false);
        HtmlModeActivity activity = loader.host.activity;
        // A page without a title stores and shows an empty title rather than null.
        activity.pageTitle = view.getTitle() == null ? "" : view.getTitle();
        activity.setTitle(activity.pageTitle);
    }
}

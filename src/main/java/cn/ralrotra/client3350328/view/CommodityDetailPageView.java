/*
 * Shows a commodity page as HTML that arrives ready-made in an HtmlPage, in a single web view that
 * fills the layout. bind also passes the page to the host activity.
 */
package cn.ralrotra.client3350328.view;

import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.ralrotra.client3350328.BaseActivity;
import unnamed.ActionItem;
import unnamed.HtmlPage;

/** A commodity page: the HTML that the server made of it. */
public class CommodityDetailPageView extends LinearLayout {
    private final WebView webView;

    public CommodityDetailPageView(Context context) {
        super(context);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void bind(BaseActivity activity, ActionItem item, HtmlPage page) {
        activity.showContentInfo(page);
        // The markup is loaded as UTF-8 text/html, with an empty base URL and an empty history
        // URL.
        webView.loadDataWithBaseURL("", page.html, "text/html", "utf-8", "");
    }
}

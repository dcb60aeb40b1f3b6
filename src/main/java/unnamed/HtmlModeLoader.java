/*
 * Sets up the HTML browsing screen when run. It resets the page content, looks up the toolbar and
 * its buttons and stores them on the activity, then configures the WebView and loads the start
 * address. Every listener it creates receives this loader and reaches the activity through host,
 * so all handlers share the same activity state. webModeInfo.showToolbar decides whether the
 * toolbar is shown and wired; the close button always starts hidden.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client3350328.HtmlModeActivity;
import cn.ralrotra.client3350328.JavascriptInterface;

final class HtmlModeLoader implements Runnable {
    final HtmlLoaderRunnable host;

    HtmlModeLoader(HtmlLoaderRunnable runnable) {
        host = runnable;
    }

    @Override
    public final void run() {
        host.activity.htmlContent = "";
        // The address configured in webModeInfo becomes baseUrl, which is the page loaded at the
        // end of this method.
        host.activity.baseUrl = host.activity.webModeInfo.url;
        // Each setter stores a looked-up view on the activity, and the getters below read it back,
        // so all set calls must come before any get call.
        HtmlModeActivity.setToolbar(host.activity, (LinearLayout) host.activity.findViewById(R.id.html_toolbar));
        HtmlModeActivity.setBackButton(host.activity, (ImageView) host.activity.findViewById(R.id.html_back));
        HtmlModeActivity.setForwardButton(host.activity, (ImageView) host.activity.findViewById(R.id.html_forward));
        HtmlModeActivity.setMenuButton(host.activity, (ImageView) host.activity.findViewById(R.id.html_menu));
        HtmlModeActivity.setRefreshButton(host.activity, (ImageView) host.activity.findViewById(R.id.html_refresh));
        HtmlModeActivity.setHomeButton(host.activity, (ImageView) host.activity.findViewById(R.id.html_home));
        HtmlModeActivity.setCloseButton(host.activity, (ImageView) host.activity.findViewById(R.id.html_close));
        HtmlModeActivity.getCloseButton(host.activity).setVisibility(View.GONE);
        // With the toolbar shown, back, forward, refresh and home get click handlers, home also
        // gets a touch handler, and the menu button gets only a drag-style touch handler.
        if (host.activity.webModeInfo.showToolbar)
        {
            HtmlModeActivity.getBackButton(host.activity).setOnClickListener(new BackButtonClickListener(this));
            HtmlModeActivity.getForwardButton(host.activity).setOnClickListener(new ForwardButtonClickListener(this));
            HtmlModeActivity.getRefreshButton(host.activity).setOnClickListener(new RefreshButtonClickListener(this));
            HtmlModeActivity.getHomeButton(host.activity).setOnClickListener(new HomeButtonClickListener(this));
            HtmlModeActivity.getHomeButton(host.activity).setOnTouchListener(new HtmlTouchListener(this));
            HtmlModeActivity.getMenuButton(host.activity).setOnTouchListener(new HtmlDragTouchListener(this));
        } else {
            // Without a toolbar, the home and menu buttons and the whole toolbar are hidden and
            // none of the toolbar buttons get listeners.
            HtmlModeActivity.getHomeButton(host.activity).setVisibility(View.GONE);
            HtmlModeActivity.getMenuButton(host.activity).setVisibility(View.GONE);
            HtmlModeActivity.getToolbar(host.activity).setVisibility(View.GONE);
        }
        host.activity.webView = (WebView) host.activity.findViewById(R.id.html_webview);
        // JavaScript, database and DOM storage are turned on, while saving form data and passwords
        // and zoom support are turned off.
        host.activity.webView.getSettings().setJavaScriptEnabled(true);
        host.activity.webView.getSettings().setSaveFormData(false);
        host.activity.webView.getSettings().setSavePassword(false);
        host.activity.webView.getSettings().setSupportZoom(false);
        host.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        host.activity.webView.requestFocus(View.FOCUS_DOWN);
        host.activity.webView.getSettings().setDatabaseEnabled(true);
        host.activity.webView.getSettings().setDomStorageEnabled(true);
        // The chrome client wraps a plain WebChromeClient; touches on the page go to a listener
        // that also receives this loader.
        host.activity.webView.setWebChromeClient(new HtmlChromeClient(this, new WebChromeClient()));
        host.activity.webView.setOnTouchListener(new ControlsToggleTouchListener(this));
        host.activity.webView.setDownloadListener(new HtmlDownloadListener(this));
        host.activity.webView.getSettings().setSupportMultipleWindows(false);
        host.activity.webView.getSettings().setUseWideViewPort(true);
        host.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        host.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Page scripts can call into a JavascriptInterface bound to the activity under the name
        // zhuievent. It is added before loadUrl, because a newly added interface becomes visible
        // to scripts only from the next page load on.
        host.activity.webView.addJavascriptInterface(new JavascriptInterface(host.activity), "zhuievent");
        host.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
        // Keeps the WebView from fetching remote images for this load.
        host.activity.webView.getSettings().setBlockNetworkImage(true);
        // Loading starts only after all settings, clients and the script interface are in place,
        // so the first page already uses them.
        host.activity.webView.loadUrl(host.activity.baseUrl);
        CommonUtils.logDebug("ZhuiDebug", host.activity.baseUrl);
    }
}

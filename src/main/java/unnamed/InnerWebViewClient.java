/*
 * Web view client that routes page events back to an inner web view. Errors and finished loads are
 * posted to its handler, and visited URLs are pushed onto its back history. Link clicks are
 * resolved through the API to decide whether the web view loads them itself.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3350328.view.InnerWebView;

import java.util.List;

public final class InnerWebViewClient extends WebViewClient
{
	final InnerWebView webView;

	public InnerWebViewClient(InnerWebView innerWebView) {
		webView = innerWebView;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		this.webView.mHandler.post(new ReceivedErrorRunnable(this, description));
	}

	@Override
	@TargetApi(8)
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
	{
		// Every SSL error cancels the load, so pages with certificate problems do not open.
		handler.cancel();
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload)
	{
		// jump redirects on the app's own server are not recorded in the history
		if ((url.indexOf("Jump.aspx?") >= 0) && (url.startsWith(UrlConfig.getServerUrl(view.getContext(), ""))))
			return;
		// Every other visited URL is pushed onto the view's back stack.
		this.webView.historyback.push(new HistoryEntry(url, false, true));
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		// Images are allowed to load once the page has finished.
		view.getSettings().setBlockNetworkImage(false);
		this.webView.OrgTitle = view.getTitle();
		// A page without a title stores an empty string, so readers of the title need no null
		// check.
		if (this.webView.OrgTitle == null)
			this.webView.OrgTitle = "";
		this.webView.mHandler.post(new PageFinishedRunnable(this));
		// Writes cookies set by the page to persistent storage.
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		// Defaults to true, which tells the web view the client handled the URL and it should not
		// load it; only links meant for the web view set it to false.
		boolean handled = true;
		UrlAction urlAction = ApiClient.resolveUrl(this.webView.context, url);

		// Taobao ad redirects are handed to the Taobao app when it is installed
		if (url.startsWith("http://redirect.simba.taobao.com"))
		{
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));

			List<ResolveInfo> activities = this.webView.context.getPackageManager().queryIntentActivities(intent, 0);

			for (ResolveInfo resolveInfo : activities)
				if (resolveInfo.activityInfo.packageName.equals("com.taobao.taobao"))
				{
					intent.setPackage(resolveInfo.activityInfo.packageName);
					this.webView.context.startActivity(intent);
					break;
				}
			// Returns false even after handing off to the app, so the web view also loads the URL.
			return false;
		}
		else if (urlAction.openInWebView)
		{
			super.shouldOverrideUrlLoading(view, url);
			handled = false;
		}
		else if (urlAction.linkType == LinkType.ACTIONGROUP)
		{
			// The value must parse as an int. Otherwise it names no group, and the link does
			// nothing.
			try {
				int groupId = Integer.parseInt(urlAction.value);
				ApiClient.resolveUrl(this.webView.context, "actionitems:" + groupId);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return handled;
	}
}

/*
 * Web view client for module pages that logs page start and finish, refuses pages with SSL errors
 * and routes links. When a page finishes, it re-enables network images and automatic image
 * loading, shows the web view, clears the module page's loading flag and syncs cookies.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3350328.view.ModulePageView;

/**
 * 模块页面浏览器客户端
 * 
 * 
 */
public final class ModulePageWebViewClient extends WebViewClient
{
	private ModulePageView view;

	public ModulePageWebViewClient(ModulePageView view)
	{
		this.view = view;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		ApiClient.logDebug("AppDebug", "onPageStarted:" + url);
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error)
	{
		// Cancelling stops the load of any page whose certificate check fails.
		handler.cancel();
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		ApiClient.logDebug("AppDebug", "onPageFinished");
		super.onPageFinished(view, url);

		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		ModulePageView.setLoading(this.view, false);
		CookieSyncManager.getInstance().sync();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		// 邮件、地图、电话链接交给系统处理
		if (url.startsWith("mailto:") || url.startsWith("geo:")
				|| url.startsWith("tel:"))
		{
			// mailto:, geo: and tel: links open in whatever app handles them, and returning true
			// keeps them out of the web view.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			ModulePageView.getHostActivity(this.view).startActivity(intent);
			return true;
		}
		UrlAction action = ApiClient.handleUrl(ModulePageView.getHostActivity(this.view), url);
		// Links the API client treats as web links load in the web view by returning false. All
		// others are consumed, and only an action group link does anything more.
		if (action.isWebLink)
		{
			super.shouldOverrideUrlLoading(view, url);
			return false;
		}
		else
		{
			if (action.linkType == LinkType.ACTIONGROUP)
			{
				// target must be plain integer text, else it names no group and the link does
				// nothing; target "12" is sent on as "actionitems:12".
				try {
					int actionPackId = Integer.parseInt(action.target);
					ApiClient.handleUrl(ModulePageView.getHostActivity(this.view), "actionitems:"
							+ actionPackId);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			return true;
		}
	}
}

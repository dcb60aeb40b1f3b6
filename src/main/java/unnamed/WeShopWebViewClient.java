/*
 * Web view client for the shop detail page. Load errors become a toast posted to the UI handler,
 * certificate errors stop the load, a finished page turns network images on and syncs cookies, and
 * each link is routed through Api.processLink.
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

import cn.ralrotra.client3350328.view.WeShopAroundDetailView;

import java.util.Iterator;

public final class WeShopWebViewClient extends WebViewClient
{
  final WeShopAroundDetailView aroundView;

  public WeShopWebViewClient(WeShopAroundDetailView aroundView)
  {
    this.aroundView = aroundView;
  }

  @Override
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    WeShopAroundDetailView.getUiHandler(this.aroundView).post(new WebErrorToast(this, description));
  }

  @Override
  @TargetApi(8)
  public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
  {
    // Any SSL error cancels the load, so a page with a certificate problem is not shown.
    handler.cancel();
  }

  @Override
  public final void onPageFinished(WebView view, String url)
  {
    view.getSettings().setBlockNetworkImage(false);
    CookieSyncManager.getInstance().sync();
    super.onPageFinished(view, url);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    boolean result = true;
    // Every URL is passed to processLink first, including the ones the branches below handle.
    UrlAction action = Api.processLink(WeShopAroundDetailView.getActivity(aroundView), url);
    // For this redirect host, an installed app with the matching package opens the link; returning
    // false still lets the web view load it too.
    if (url.startsWith("http://redirect.simba.taobao.com"))
    {
      Uri uri = Uri.parse(url);
      Intent intent = new Intent("android.intent.action.VIEW", uri);
      Iterator iterator = WeShopAroundDetailView.getActivity(aroundView).getPackageManager().queryIntentActivities(intent, 0).iterator();
      while (iterator.hasNext())
      {
        ResolveInfo info = (ResolveInfo)iterator.next();
        if (info.activityInfo.packageName.equals("com.taobao.taobao"))
        {
          intent.setPackage(info.activityInfo.packageName);
          WeShopAroundDetailView.getActivity(aroundView).startActivity(intent);
          break;
        }
      }
      return false;
    }
    // Returning false lets the web view load ordinary web links itself; other links return true,
    // so the page stays and processLink's handling stands.
    if (action.isWebLink)
    {
      super.shouldOverrideUrlLoading(view, url);
      result = false;
    }
    else if (action.type == LinkType.ACTIONGROUP)
    {
      // For ACTIONGROUP the target must be an integer; a non-numeric one names no group, and the
      // link does nothing.
      try {
        // Example: target "12" calls processLink with "actionitems:12".
        int actionId = Integer.parseInt(action.target);
        Api.processLink(WeShopAroundDetailView.getActivity(aroundView), "actionitems:" + actionId);
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }
    return result;
  }
}

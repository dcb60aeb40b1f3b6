/*
 * Shows JavaScript alerts from the web page as a native dialog with a single button, on the
 * application's current activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3350328.MyApplication;
import cn.ralrotra.client3350328.MyWebChromeClient;
import cn.ralrotra.client3350328.view.WeShopAroundDetailView;

public final class JsAlertChromeClient extends MyWebChromeClient
{

	public JsAlertChromeClient(WeShopAroundDetailView view,
			WebChromeClient webChromeClient)
	{
		super(webChromeClient);
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity)
				.setTitle(R.string.str_customdialog).setMessage(message)
				.setNegativeButton(R.string.str_button1, new JsAlertListener(this));
		builder.setCancelable(true);
		builder.create();
		builder.show();
		// The JS result is cancelled at once, so the page's alert() returns without waiting for
		// the dialog. Returning true stops the WebView's default alert.
		result.cancel();
		return true;
	}

}

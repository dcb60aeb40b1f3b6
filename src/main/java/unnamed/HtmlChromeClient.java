/*
 * Chrome client for the HTML mode web view that routes page file uploads to a system content
 * picker and turns JavaScript alerts into native dialogs. Each openFileChooser overload stores the
 * web view's upload callback on the activity, then starts a chooser with request code 1. The
 * picker's result therefore comes back to the activity that holds the callback.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3350328.HtmlModeActivity;
import cn.ralrotra.client3350328.MyWebChromeClient;

final class HtmlChromeClient extends MyWebChromeClient
{
	private HtmlModeLoader owner;

	HtmlChromeClient(HtmlModeLoader loader, WebChromeClient chromeClient)
	{
		super(chromeClient);
		this.owner = loader;
	}

	/**
	 * Ignores acceptType and capture and always offers images; a callback already stored is
	 * overwritten.
	 */
	public final void openFileChooser(ValueCallback uploadCallback, String acceptType, String capture)
	{
		HtmlModeActivity.setUploadCallback(this.owner.host.activity, uploadCallback);
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		this.owner.host.activity.startActivityForResult(Intent.createChooser(intent, this.owner.host.activity.getString(R.string.choose_image)), 1);
	}

	public final void openFileChooser(ValueCallback uploadCallback, String acceptType)
	{
		HtmlModeActivity.setUploadCallback(this.owner.host.activity, uploadCallback);
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		this.owner.host.activity.startActivityForResult(Intent.createChooser(intent, this.owner.host.activity.getString(R.string.choose_image)), 1);
	}

	public final void openFileChooser(ValueCallback uploadCallback)
	{
		// The single-argument form starts a picker only when no callback is pending, so a second
		// request while one is open is dropped.
		if (HtmlModeActivity.getUploadCallback(this.owner.host.activity) == null)
		{
			HtmlModeActivity.setUploadCallback(this.owner.host.activity, uploadCallback);
			Intent intent = new Intent("android.intent.action.GET_CONTENT");
			intent.addCategory("android.intent.category.OPENABLE");
			// This form accepts any MIME type rather than only images.
			intent.setType("*/*");
			this.owner.host.activity.startActivityForResult(Intent.createChooser(intent, this.owner.host.activity.getString(R.string.choose_file)), 1);
		}
	}

	public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.host.activity).setTitle(R.string.str_customdialog).setMessage(message).setNegativeButton(R.string.str_button1, new JsAlertDismissListener(this));
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// The alert is cancelled at once and true is returned, so the page does not wait on the
		// native dialog and the web view shows no alert of its own.
		result.cancel();
		return true;
	}
}

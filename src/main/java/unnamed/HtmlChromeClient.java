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

	HtmlChromeClient(HtmlModeLoader paramHtmlModeLoader, WebChromeClient paramWebChromeClient)
	{
		super(paramWebChromeClient);
		this.owner = paramHtmlModeLoader;
	}

	/**
	 * The picked file goes to the callback saved on the activity, and the result comes back with
	 * request code 1. This form replaces any pending callback and offers images only, ignoring
	 * both string arguments.
	 */
	public final void openFileChooser(ValueCallback paramValueCallback, String paramString1, String paramString2)
	{
		HtmlModeActivity.setUploadCallback(this.owner.host.activity, paramValueCallback);
		Intent localIntent1 = new Intent("android.intent.action.GET_CONTENT");
		localIntent1.addCategory("android.intent.category.OPENABLE");
		localIntent1.setType("image/*");
		Intent localIntent2 = Intent.createChooser(localIntent1, this.owner.host.activity.getString(R.string.choose_image));
		this.owner.host.activity.startActivityForResult(localIntent2, 1);
	}

	/**
	 * Same as the three-argument form; the string argument is ignored.
	 */
	public final void openFileChooser(ValueCallback paramValueCallback, String paramString)
	{
		HtmlModeActivity.setUploadCallback(this.owner.host.activity, paramValueCallback);
		Intent localIntent1 = new Intent("android.intent.action.GET_CONTENT");
		localIntent1.addCategory("android.intent.category.OPENABLE");
		localIntent1.setType("image/*");
		Intent localIntent2 = Intent.createChooser(localIntent1, this.owner.host.activity.getString(R.string.choose_image));
		this.owner.host.activity.startActivityForResult(localIntent2, 1);
	}

	/**
	 * Opens a chooser for any file type only when no callback is pending. Otherwise nothing
	 * happens and the new callback is not kept.
	 */
	public final void openFileChooser(ValueCallback paramValueCallback)
	{
		if (HtmlModeActivity.getUploadCallback(this.owner.host.activity) == null)
		{
			HtmlModeActivity.setUploadCallback(this.owner.host.activity, paramValueCallback);
			Intent localIntent1 = new Intent("android.intent.action.GET_CONTENT");
			localIntent1.addCategory("android.intent.category.OPENABLE");
			localIntent1.setType("*/*");
			Intent localIntent2 = Intent.createChooser(localIntent1, this.owner.host.activity.getString(R.string.choose_file));
			this.owner.host.activity.startActivityForResult(localIntent2, 1);
		}
	}

	public final boolean onJsAlert(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult)
	{
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.owner.host.activity).setTitle(R.string.str_customdialog).setMessage(paramString2).setNegativeButton(R.string.str_button1, new JsAlertDismissListener(this));
		localBuilder.setCancelable(false);
		localBuilder.create();
		localBuilder.show();
		// The result is cancelled at once, so the script continues without waiting for the dialog.
		// Returning true stops the WebView from showing its own alert.
		paramJsResult.cancel();
		return true;
	}
}

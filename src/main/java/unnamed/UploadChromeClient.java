/*
 * Chrome client for an inner web view that answers page file inputs by opening a system chooser
 * and handles JavaScript alerts itself. Each file chooser stores the page's callback on the web
 * view and starts the chooser for result with request code 1. The callback waits there until the
 * activity result arrives.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3350328.MyApplication;
import cn.ralrotra.client3350328.MyWebChromeClient;
import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.view.InnerWebView;

public final class UploadChromeClient extends MyWebChromeClient {
	private InnerWebView webView;

	public UploadChromeClient(InnerWebView innerWebView,  WebChromeClient chromeclient) {
		super(chromeclient);
		this.webView = innerWebView;
	}

	@Override
	@TargetApi(7)
	public final void openFileChooser(ValueCallback uploadMessage, String acceptType, String capture)
	{
		// The two-argument and three-argument forms ignore the accept type and capture hint and
		// always ask for images.
		this.webView.mUploadMessage = uploadMessage;
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		this.webView.context.startActivityForResult(Intent.createChooser(intent, this.webView.context.getString(R.string.mydowland_choosefile)), 1);
	}

	@Override
	@TargetApi(7)
	public final void openFileChooser(ValueCallback uploadMessage, String acceptType)
	{
		this.webView.mUploadMessage = uploadMessage;
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		this.webView.context.startActivityForResult(Intent.createChooser(intent, this.webView.context.getString(R.string.mydowland_choosefile)), 1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMessage)
	{
		// This form starts a chooser only when no callback is already pending, and accepts any
		// file type.
		if (this.webView.mUploadMessage == null)
		{
			this.webView.mUploadMessage = uploadMessage;
			Intent intent = new Intent("android.intent.action.GET_CONTENT");
			intent.addCategory("android.intent.category.OPENABLE");
			intent.setType("*/*");
			this.webView.context.startActivityForResult(Intent.createChooser(intent, this.webView.context.getString(R.string.myweb_uploadfile)), 1);
		}
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentContext).setTitle(R.string.str_customdialog).setMessage(message).setNegativeButton(R.string.str_button1,  new JsAlertButtonListener(this));
		builder.setCancelable(true);
		builder.create();
		builder.show();
		// Cancelling right away lets the script continue while the dialog stays up. Returning true
		// keeps the web view from showing its own alert.
		result.cancel();
		return true;
	}
}

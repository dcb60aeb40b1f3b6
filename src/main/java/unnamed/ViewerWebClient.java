/*
 * Web view client for the image viewer that reports load errors as a long toast joining a string
 * resource with the error description. Finished pages get only the default handling.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client3350328.ImageViewerActivity;

public final class ViewerWebClient extends WebViewClient
{
	private ImageViewerActivity activity;

	public ViewerWebClient(ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		Toast.makeText(this.activity, this.activity.getString(R.string.web_error) + ": " + description, Toast.LENGTH_LONG).show();
	}

	public final void onPageFinished(WebView view, String url)
	{
		super.onPageFinished(view, url);
	}
}

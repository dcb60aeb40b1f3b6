/*
 * Forwards web view load progress to the image viewer's window progress, scaling 0–100 to the
 * 0–10000 range that Activity.setProgress uses.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3350328.ImageViewerActivity;

public final class ViewerChromeClient extends WebChromeClient
{
	private ImageViewerActivity activity;

	public ViewerChromeClient(ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	public final void onProgressChanged(WebView view, int newProgress)
	{
		this.activity.setProgress(newProgress * 100);
	}
}

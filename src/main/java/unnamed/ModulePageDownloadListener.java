/*
 * When the web page starts a download, asks on the current activity whether to download it. The
 * url goes to the confirm button's listener, and the other button gets a cancel listener. The
 * constructor keeps nothing from the module page view.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3350328.MyApplication;
import cn.ralrotra.client3350328.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener
{

	public ModulePageDownloadListener(ModulePageView modulePageView)
	{
	}

	@Override
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength)
	{
		new AlertDialog.Builder(MyApplication.currentActivity)
				.setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.str_customdialog)
				.setMessage(R.string.str_mydlinfo)
				.setPositiveButton(R.string.str_mybtndl,
						new DownloadConfirmListener(this, url))
				.setNegativeButton(R.string.str_mybtncon,
						new DownloadCancelListener(this)).show();
	}
}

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
		// Nothing is downloaded here: the user must confirm first, and the confirm listener
		// receives the url. The constructor argument is not kept.
		new AlertDialog.Builder(MyApplication.currentActivity)
				.setIcon(2130837672)
				.setTitle(2131165224)
				.setMessage(2131165373)
				.setPositiveButton(2131165221,
						new DownloadConfirmListener(this, url))
				.setNegativeButton(2131165222,
						new DownloadCancelListener(this)).show();
	}
}

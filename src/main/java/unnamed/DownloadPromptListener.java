/*
 * WebView download listener that does not download at once but asks the user in a dialog on the
 * application's current context. The confirm button's listener receives the URL; the cancel
 * button's listener gets only this listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3350328.MyApplication;
import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.view.InnerWebView;

public final class DownloadPromptListener implements DownloadListener
{
	public DownloadPromptListener(InnerWebView inner) {}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long length) {
		new AlertDialog.Builder(MyApplication.currentContext).setIcon(R.drawable.ic_launcher).setTitle(R.string.str_customdialog).setMessage(R.string.str_mydlinfo).setPositiveButton(R.string.str_mybtndl,  new DownloadConfirmListener(this, url)).setNegativeButton(R.string.str_mybtncon,  new DownloadCancelListener(this)).show();
	}
}

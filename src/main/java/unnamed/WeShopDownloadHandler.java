/*
 * Asks before each download the web view starts: a dialog built on the application context offers
 * to download the URL or cancel.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3350328.MyApplication;
import cn.ralrotra.client3350328.view.WeShopAroundDetailView;

public final class WeShopDownloadHandler
  implements DownloadListener
{
  public WeShopDownloadHandler(WeShopAroundDetailView view)
  {
  }

  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
  {
		// The URL is handed to DownloadConfirmListener, which handles the positive button; the
		// negative button goes to DownloadCancelListener.
		AlertDialog dialog = new AlertDialog.Builder(MyApplication.context).setIcon(R.drawable.ic_launcher).setTitle(R.string.str_customdialog).setMessage(R.string.str_mydlinfo).setPositiveButton(R.string.str_mybtndl, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.str_mybtncon, new DownloadCancelListener(this)).create();
    dialog.show();
  }
}

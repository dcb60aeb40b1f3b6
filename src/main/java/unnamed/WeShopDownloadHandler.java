package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3350328.MyApplication;
import cn.ralrotra.client3350328.view.WeShopAroundDetailView;

/**
 * Every WebView download asks for confirmation first; the view argument is not stored.
 */
public final class WeShopDownloadHandler
  implements DownloadListener
{
  public WeShopDownloadHandler(WeShopAroundDetailView view)
  {
  }

  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
  {
		// Only the confirm listener receives the download URL.
		AlertDialog dialog = new AlertDialog.Builder(MyApplication.context).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DownloadConfirmListener(this, url)).setNegativeButton(2131165222, new DownloadCancelListener(this)).create();
    dialog.show();
  }
}

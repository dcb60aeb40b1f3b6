/*
 * Confirm button for a download prompt. It keeps only the URL and, when clicked, enqueues a
 * DownloadManager request for it.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.ralrotra.client3350328.MyApplication;

/** The user agreed to a download: the system's download manager fetches the file. */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private final String url;

    DownloadConfirmListener(DownloadListener owner, String url) {
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The service is taken from MyApplication.currentActivity rather than the dialog, so an
        // activity must be current when the button is pressed.
        DownloadManager downloads = (DownloadManager) MyApplication.currentActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The request carries only the parsed URI; no title or destination is set here.
        downloads.enqueue(new DownloadManager.Request(Uri.parse(url)));
    }
}

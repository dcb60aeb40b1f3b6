/*
 * Hands each download a page starts to whatever activity handles a VIEW intent for its URL; the
 * agent, disposition, type and length are ignored.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** A page's download goes to the phone's browser, which fetches it. */
final class HtmlDownloadListener implements DownloadListener {
    private final HtmlModeLoader loader;

    HtmlDownloadListener(HtmlModeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // startActivity throws ActivityNotFoundException if nothing handles the URL.
        loader.host.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}

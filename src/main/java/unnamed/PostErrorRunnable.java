/*
 * Builds an error dialog from the caught exception's message. Retry calls loadPage again with the
 * page view and its activity. The other button has no listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.view.WeiboDetailPageView;

/** A weibo page failed to load: its error, with Retry or Cancel. */
final class PostErrorRunnable implements Runnable {
    private final HtmlLoadRunnable loader;
    private final Exception error;

    PostErrorRunnable(HtmlLoadRunnable loader, Exception error) {
        this.loader = loader;
        this.error = error;
    }

    @Override
    public void run() {
        // Held in a final local so the retry listener can still reach the view after this method
        // returns.
        final WeiboDetailPageView view = loader.view;
        new AlertDialog.Builder(WeiboDetailPageView.getActivity(view)).setIcon(R.drawable.ic_launcher).setTitle(R.string.str_customdialog)
                .setMessage(error.getMessage()).setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        WeiboDetailPageView.loadPage(view, WeiboDetailPageView.getActivity(view));
                    }
                }).setNegativeButton(R.string.str_button1, null).show();
    }
}

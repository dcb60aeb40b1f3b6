/*
 * Runs on a background thread to send the order argue message and act on the server's reply. It
 * builds a request URL from the server base, the order's actionParam and the URL-encoded message
 * text, then reads the reply's StatusInfo node into a LoadResult. On success it finishes the
 * activity with result 60235; otherwise it shows the server message, or the exception text, in a
 * toast posted to the UI thread. The progress dialog shown by ArgueSubmitClickListener is
 * dismissed on every path.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3350328.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask implements Runnable {
    private ArgueSubmitClickListener owner;

    ArgueSubmitTask(ArgueSubmitClickListener argueSubmitClickListener) {
        owner = argueSubmitClickListener;
    }

    public final void run() {
        try {
            // actionParam is appended as-is after the '?', so it must already be a query fragment;
            // the message uses single-argument URLEncoder.encode, which encodes with the platform
            // default charset.
            final LoadResult result = new LoadResult(HttpClient.request(owner.activity,
                    UrlConfig.getServerUrl(owner.activity, "")
                            + "/weshop/order/WsOrderArgue." + UrlConfig.pageExt + "?"
                            + WeShopArgueActivity.getOrder(owner.activity).actionParam
                            + "&msg="
                            + URLEncoder.encode(WeShopArgueActivity
                            .getMessageInput(
                                    owner.activity)
                            .getText()
                            .toString())
                            + UrlConfig
                            .getUrlSuffix(
                                    owner.activity),
                    0, true, false).getNode("StatusInfo"));
            WeShopArgueActivity.getProgressDialog(owner.activity).dismiss();
            // A failed status keeps the activity open so the user can edit and resubmit; the toast
            // must run on the UI thread, hence runOnUiThread.
            if (!result.success) {
                owner.activity.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(owner.activity, result.message, Toast.LENGTH_SHORT)
                                .show();
                    }
                });
            } else {
                // Setting 60235 before finish lets the starting activity tell a submitted argue
                // from ArgueCloseClickListener's plain finish, which sets no result.
                owner.activity.setResult(60235);
                owner.activity.finish();
            }

        } catch (final Exception e) {
            // Network, parsing and encoding failures all land here; the toast shows
            // e.getMessage(), which may be null for some exceptions.
            e.printStackTrace();
            WeShopArgueActivity.getProgressDialog(owner.activity).dismiss();
            owner.activity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(owner.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}

/*
 * Loads a shop's home data in the background and then shows it. The constructor shows a loading
 * dialog at once, and doInBackground fetches and parses the shop index using the action item's
 * parameters. On the UI thread, onPostExecute either opens BaseActivity with the result and the
 * action details, or embeds a WeShopShopHomeView in the given container, depending on mode.
 * Failures go to PlaybackHelper.launch with the status message or the load_fail string.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.component.LayoutRelative;
import cn.ralrotra.client3350328.view.WeShopShopHomeView;

public final class ShopHomeLoadTask extends AsyncTask {
    private ActionItem actionItem;
    private RelativeLayout.LayoutParams layoutParams;
    private LayoutRelative container;
    private InnerItem innerItem;
    /**
     * 0 starts the shop activity, 1 starts it for a result under request code 60234, and any
     * negative value embeds the view in container.
     */
    private int mode;
    private Intent intent;
    private Context context;
    private LoadingDialog progressDialog;
    /**
     * Stays null when the request throws, and onPostExecute reports that case with the load_fail
     * string.
     */
    private ShopHomeResult result;

    public ShopHomeLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // Created and shown in the constructor, so the task has to be built on the UI thread;
        // onPostExecute dismisses it.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    private ShopHomeResult loadShopHome() {
        try {
            String actionParam = actionItem.actionParam;
            String url = ServerConfig.getBaseUrl(context, "") + "/weshop/shop/wsindex." + ServerConfig.extension + "?" + actionParam + ServerConfig.getCommonParams(context);
            result = new ShopHomeResult(HttpHelper.get(context, url, 0, true, false));
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }

        return result;
    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        return loadShopHome();
    }

    @Override
    protected final void onPostExecute(Object o) {
        if (this.result != null) {
            if (this.result.status.success) {
                // A non-negative mode opens the shop home in its own activity, a negative one embeds it
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ShopHomeIndex", this.result);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory the shop activity gets FLAG_ACTIVITY_NO_HISTORY, so it
                    // does not stay in the back stack once the user leaves it.
                    if (!actionItem.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    WeShopShopHomeView shopHomeView = new WeShopShopHomeView(context);
                    shopHomeView.setLayoutParams(layoutParams);
                    // The casts require context to be a BaseActivity on this embedded path, and an
                    // Activity for mode 1 and both failure paths.
                    shopHomeView.bind((BaseActivity) context, actionItem, this.result);
                    container.addView(shopHomeView);
                }
            } else {
                PlaybackHelper.launch((Activity) context, this.result.status.message, this.result.status);
            }
        } else {
            PlaybackHelper.launch((Activity) context, context.getString(R.string.load_fail), null);
        }
        progressDialog.dismiss();
        super.onPostExecute(o);
    }
}

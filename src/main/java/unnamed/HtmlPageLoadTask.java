/*
 * Loads a detail page in the background, then either opens it in a new BaseActivity or adds a
 * matching view to a given container. The constructor shows a loading dialog at once.
 * doInBackground fetches through the endpoint chosen by the action's view type. onPostExecute
 * reports a failed or missing page as an error and dismisses the dialog in every case. Mode 1 uses
 * request code 60234, which CListActivityResultListener matches.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.component.LayoutRelative;
import cn.ralrotra.client3350328.view.CommodityDetailPageView;
import cn.ralrotra.client3350328.view.ContentShowView;
import cn.ralrotra.client3350328.view.PersonDetailPageView;
import cn.ralrotra.client3350328.view.WeiboDetailPageView;

public final class HtmlPageLoadTask extends AsyncTask {

    private Context context;
    private ActionItem action;
    private String param;
    /**
     * Mode 0 starts the activity, 1 starts it for a result, and a negative value adds a view to
     * the container; other positive values build the intent without starting it.
     */
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Written by fetchPage on the background thread and read by onPostExecute, which checks this
     * field rather than its result argument.
     */
    private HtmlPage page;
    private LoadingDialog dialog;
    private Intent intent;

    @Override
    protected final Object doInBackground(Object[] params) {
        // Arguments passed to execute are ignored; all inputs come from the constructor.
        return fetchPage();
    }

    @Override
    protected final void onPostExecute(Object result) {
        HtmlPage htmlpage = (HtmlPage) result;
        // The page stays null when fetchPage caught an exception or got no page back; both cases
        // show the generic load_fail message.
        if (page != null) {
            if (page.status.success) {
                if (mode >= 0) {
                    // The extras carry the whole page and action, their ids again as separate
                    // values, and the inner item.
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("HtmlPageInfo", page);
                    intent.putExtra("ActionItem", action);
                    intent.putExtra("ZID", action.zid);
                    intent.putExtra("ActionID", action.actionId);
                    intent.putExtra("SourceID", action.sourceId);
                    intent.putExtra("ActionParam", action.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory, FLAG_ACTIVITY_NO_HISTORY keeps the started activity off
                    // the back stack once the user leaves it.
                    if (!action.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (mode == 0) {
                        context.startActivity(intent);
                    }
                    else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                }
                else {
                    // View types 2, 3 and 301 get their detail views; any other type gets a
                    // ContentShowView, set up with init rather than bind. Each view gets the
                    // stored layout params and is added to the container, and context must be a
                    // BaseActivity for the casts.
                    switch (action.viewType) {
                        default:
                            ContentShowView contentView = new ContentShowView(context);
                            contentView.setLayoutParams(layoutParams);
                            contentView.init((BaseActivity) context, action, page);
                            container.addView(contentView);
                            break;
                        case 2:
                            CommodityDetailPageView commDetailView = new CommodityDetailPageView(context);
                            commDetailView.setLayoutParams(layoutParams);
                            commDetailView.bind((BaseActivity) context, action, page);
                            container.addView(commDetailView);
                            break;
                        case 3:
                            WeiboDetailPageView weiboDetailView = new WeiboDetailPageView(context);
                            weiboDetailView.setLayoutParams(layoutParams);
                            weiboDetailView.bind((BaseActivity) context, action, page);
                            container.addView(weiboDetailView);
                            break;
                        case 301:
                            PersonDetailPageView personDetailView = new PersonDetailPageView(context);
                            personDetailView.setLayoutParams(layoutParams);
                            personDetailView.bind((BaseActivity) context, action, page);
                            container.addView(personDetailView);
                            break;
                    }
                }
            }
            else {
                // A page whose status reports failure shows the server's message together with
                // that status.
                PlaybackHelper.showError((Activity) context, page.status.message, page.status);
            }
        }
        else {
            PlaybackHelper.showError((Activity) context, context.getString(R.string.load_fail), null);
        }
        // The dialog is dismissed on every path, success or error.
        dialog.dismiss();
        super.onPostExecute(result);
    }

    /**
     * The loading dialog shows as soon as the task is built, before execute is called. The param
     * value is appended to the action's parameter for the request.
     */
    public HtmlPageLoadTask(Context context, ActionItem action, String param, int mode, InnerItem innerItem, LayoutRelative container, android.widget.RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.action = action;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.param = param;
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    /**
     * View type 2 uses fetchHtmlPage, and 3 or 301 use fetchDetailPage, both with an empty source
     * id, width 200 and a final true. Other types use fetchHtmlPage with the source id, a width
     * taken from the screen and the stored text-optimiser setting.
     */
    private HtmlPage fetchPage() {
        try {
            switch (action.viewType) {
                //商品
                case 2:
                    page = ApiClient.fetchHtmlPage(context, action.zid, action.actionId, "", action.actionParam + param, 1, 0, "", "", 200, action, true);
                    break;
                //微博
                case 3:
                //个人
                case 301:
                    page = ApiClient.fetchDetailPage(context, action.zid, action.actionId, "", action.actionParam + param, 1, 0, "", "", 200, action, true);
                    break;
                default:
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                    // The width leaves a 40 px margin, e.g. 720 gives 680. Only a computed 0, from
                    // a 40 px wide display, falls back to 280.
                    int maxWidth = displayMetrics.widthPixels - 40;
                    String echoCode = "";
                    String ht = "";
                    if (maxWidth == 0) {
                        maxWidth = 280;
                    }
                    // NoOptimize from the private htmlshow preferences, 0 when unset, is passed as
                    // the text-optimiser argument.
                    int textoptimizer = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("NoOptimize", 0);
                    page = ApiClient.fetchHtmlPage(context, action.zid, action.actionId, action.sourceId, action.actionParam + param, 1, textoptimizer, echoCode, ht, maxWidth, action, false);
            }

        } catch (Exception ex) {
            // The exception is printed and dropped. The page assignment is the last step in each
            // branch, so page stays null and onPostExecute shows load_fail.
            ex.printStackTrace();
        }
        return page;
    }
}

/*
 * Shows a page's text in a scrolling TextView. bind fills it from the page given and sets the
 * activity's refresh and load callbacks to objects that are handed this view. loadPage shows the
 * progress dialog and starts an HtmlLoadRunnable on a new thread, which reaches the view through
 * the static getters and setters. Text from that thread goes through showPage, which posts it to
 * the main looper. handleFailure clears the loading flag and the dialog before reporting.
 */
package cn.ralrotra.client3350328.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client3350328.BaseActivity;
import unnamed.ActionItem;
import unnamed.DetailRefreshCallbackImpl;
import unnamed.HtmlLoadRunnable;
import unnamed.HtmlPage;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.PageLoadedCallbackImpl;
import unnamed.PlaybackHelper;

/** A weibo page: its text; it loads anew when the host reloads, and the header shows its title. */
public class WeiboDetailPageView extends ScrollView {
    private BaseActivity activity;
    private ActionItem requestItem;
    private HtmlPage result;
    private boolean loading;
    private Dialog progressDialog;
    /**
     * Bound to the main looper rather than the creating thread, so posts from the loading thread
     * always reach the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView content;

    public WeiboDetailPageView(Context context) {
        super(context);
        content = new TextView(context);
        content.setPadding(20, 20, 20, 20);
        // A ScrollView holds a single child, and the TextView is it.
        addView(content);
    }

    public void bind(BaseActivity activity, ActionItem item, HtmlPage page) {
        this.activity = activity;
        requestItem = item;
        result = page;
        progressDialog = LoadingDialog.create(activity);
        // page and page.detail must not be null, since the content is read at once.
        content.setText(page.detail.content);
        activity.refreshCallback = new DetailRefreshCallbackImpl(this);
        activity.loadCallback = new PageLoadedCallbackImpl(this);
    }

    /** A failed load: its actions, then retry unless the status forbids it. */
    public void handleFailure(BaseActivity activity, LoadResult status) {
        // The flag and dialog are reset before the error shows, so the screen is not left looking
        // busy.
        loading = false;
        progressDialog.dismiss();
        // lastLoad holds a runnable that calls loadPage again, with the activity stored by bind
        // rather than the one passed in here.
        PlaybackHelper.lastLoad = new Runnable() {
            public void run() {
                loadPage(WeiboDetailPageView.this, WeiboDetailPageView.this.activity);
            }
        };
        PlaybackHelper.showError(activity, status.message, status);
    }

    /** Loads the page anew. */
    public static void loadPage(WeiboDetailPageView v, BaseActivity activity) {
        // The loading flag is not touched here; it is read and written only through isLoading and
        // setLoading.
        v.progressDialog.show();
        new Thread(new HtmlLoadRunnable(v)).start();
    }

    /** From the loading thread: the page's text shows. */
    public static void showPage(final WeiboDetailPageView v, BaseActivity activity, final String content) {
        v.handler.post(new Runnable() {
            public void run() {
                // Only the shown text changes; the stored page is replaced separately through
                // setResult.
                v.content.setText(content);
            }
        });
    }

    public static boolean isLoading(WeiboDetailPageView v) {
        return v.loading;
    }

    public static void setLoading(WeiboDetailPageView v, boolean loading) {
        v.loading = loading;
    }

    public static BaseActivity getActivity(WeiboDetailPageView v) {
        return v.activity;
    }

    public static ActionItem getRequestItem(WeiboDetailPageView v) {
        return v.requestItem;
    }

    public static HtmlPage getResult(WeiboDetailPageView v) {
        return v.result;
    }

    public static void setResult(WeiboDetailPageView v, HtmlPage result) {
        v.result = result;
    }

    public static Handler getHandler(WeiboDetailPageView v) {
        return v.handler;
    }

    public static Dialog getProgressDialog(WeiboDetailPageView v) {
        return v.progressDialog;
    }
}

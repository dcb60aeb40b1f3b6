/*
 * Shows a person's lines as a plain text list and loads them anew when the host activity asks.
 * bind must run first: it keeps the activity, item and page, creates the progress dialog, fills
 * the list from the page and installs this view's refresh and reload callbacks on the activity.
 * reload shows the dialog and runs the shared load task on a new thread. That task reaches this
 * view's state only through the static accessors and answers through showPage, or through
 * showResultDialog on failure. showPage swaps the list's adapter on the main thread.
 */
package cn.ralrotra.client3350328.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3350328.BaseActivity;
import unnamed.ActionItem;
import unnamed.HtmlPage;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.PersonDetailLoadTask;
import unnamed.PersonDetailRefreshCallback;
import unnamed.PersonDetailReloadCallback;
import unnamed.PlaybackHelper;

/** A person page: the lines about the person; it loads anew when the host reloads. */
public class PersonDetailPageView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem pageInfo;
    private HtmlPage pageData;
    private boolean loading;
    private Dialog progressDialog;
    /**
     * Bound to the main looper, so work posted from the loading thread always runs on the UI
     * thread, where views may be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loadTask = new PersonDetailLoadTask(this);
    private final ListView list;

    public PersonDetailPageView(Context context) {
        super(context);
        list = new ListView(context);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void bind(BaseActivity activity, ActionItem item, HtmlPage page) {
        this.activity = activity;
        pageInfo = item;
        pageData = page;
        // Created here, so reload and showResultDialog, which show and dismiss it, only work after
        // bind has run.
        progressDialog = LoadingDialog.create(activity);
        // The first lines come straight from the page passed in; later loads replace the adapter
        // through showPage.
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, page.detail.items));
        // These overwrite whatever callbacks the activity held, so the most recently bound view is
        // the one the activity reloads.
        activity.refreshCallback = new PersonDetailRefreshCallback(this);
        activity.loadCallback = new PersonDetailReloadCallback(this);
    }

    /** A failed load: its actions, then retry unless the status forbids it. */
    public void showResultDialog(BaseActivity activity, LoadResult status) {
        // Cleared before the error shows, so a later reload is not held back by a stale loading
        // flag.
        loading = false;
        progressDialog.dismiss();
        // The retry uses the activity stored by bind, not the one passed in, so it reloads with
        // the same host as before.
        PlaybackHelper.lastLoad = new Runnable() {
            public void run() {
                reload(PersonDetailPageView.this, PersonDetailPageView.this.activity);
            }
        };
        PlaybackHelper.showError(activity, status.message, status);
    }

    /** Loads the page anew. */
    public static void reload(PersonDetailPageView v, BaseActivity activity) {
        // A NullPointerException follows if bind has not created the dialog yet.
        v.progressDialog.show();
        // Every call starts a fresh thread running the same load task instance; the loading flag
        // is not checked here.
        new Thread(v.loadTask).start();
    }

    /** From the loading thread: the person's lines show. */
    public static void showPage(final PersonDetailPageView v, final BaseActivity activity, final ArrayList<String> items) {
        v.handler.post(new Runnable() {
            public void run() {
                // A new adapter over the given list replaces the old one, so the list shows
                // exactly these items.
                v.list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items));
            }
        });
    }

    public static BaseActivity getHostActivity(PersonDetailPageView v) {
        return v.activity;
    }

    public static boolean isLoading(PersonDetailPageView v) {
        return v.loading;
    }

    public static void setLoading(PersonDetailPageView v, boolean loading) {
        v.loading = loading;
    }

    public static ActionItem getPageInfo(PersonDetailPageView v) {
        return v.pageInfo;
    }

    public static HtmlPage getPageData(PersonDetailPageView v) {
        return v.pageData;
    }

    public static void setPageData(PersonDetailPageView v, HtmlPage page) {
        v.pageData = page;
    }

    public static Handler getUiHandler(PersonDetailPageView v) {
        return v.handler;
    }

    public static Dialog getProgressDialog(PersonDetailPageView v) {
        return v.progressDialog;
    }

    public static Runnable getLoadTask(PersonDetailPageView v) {
        return v.loadTask;
    }
}

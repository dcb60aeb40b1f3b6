/*
 * bind() registers refresh and load-more callbacks on the host activity. refresh starts the list's
 * first page on a worker thread through ListLoadRunnable, and completed pages return to the UI
 * thread through postUpdate, while onLoadFinished hides the footer and hands the result to the
 * host. The page, loading, refreshing, loadFailed and lastFirstVisible fields are reached from
 * outside only through the static accessors. showStatus handles a failed status by hiding the
 * footer and registering a retry that reuses the same loader.
 */
package cn.ralrotra.client3350328.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.component.PagingListView;
import unnamed.ActionItem;
import unnamed.FavListResult;
import unnamed.ImageEntry;
import unnamed.ImageItem;
import unnamed.ListLoadMoreCallback;
import unnamed.ListLoadRunnable;
import unnamed.ListRefreshCallback;
import unnamed.ListScrollListener;
import unnamed.ListUpdateRunnable;
import unnamed.LoadResult;
import unnamed.PlaybackHelper;

/**
 * A full-width list of a list's items or images. It loads when its screen shows until the server
 * has answered, then the next page when scrolled to its end, with a loading footer meanwhile.
 */
public class CListFullView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem action;
    private FavListResult result;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();
    private final ArrayList<ImageEntry> imageEntries = new ArrayList<ImageEntry>();
    private final ListView listView;
    private final TextView footerView;
    private final Runnable loadRunnable = new ListLoadRunnable(this);
    /**
     * Pages count from 1; lastFirstVisible starts at -1, below any real row index.
     */
    private int page = 1, lastFirstVisible = -1;
    /**
     * loadFailed starts true so the first refresh may load; refresh keeps loading only while it
     * stays true, and each such refresh restarts from page 1.
     */
    private boolean loading, refreshing = true, loadFailed = true;

    public CListFullView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        listView = new PagingListView(context, new ListScrollListener(this));
        footerView = new TextView(context);
        footerView.setText(R.string.loading);
        // Added as a non-selectable footer, so it shows below the rows but cannot be tapped as an
        // item.
        listView.addFooterView(footerView, null, false);
        // Zero height with weight 1 makes the list fill whatever height the column leaves.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Shows an action's list once its screen shows, and has the host pass this its events. */
    public void bind(BaseActivity activity, ActionItem action) {
        this.activity = activity;
        this.action = action;
        // Overwrites any callbacks the host already had, so the last list bound receives its
        // refresh and load-more events.
        activity.refreshCallback = new ListRefreshCallback(this);
        activity.loadCallback = new ListLoadMoreCallback(this);
    }

    /** A failed load: the status's actions, then retry unless the status forbids it. */
    public void showStatus(LoadResult status) {
        // Clearing loading lets a later refresh or retry start another request.
        loading = false;
        footerView.setVisibility(GONE);
        // The retry keeps the current page number, so a later page that failed is asked for again
        // rather than page 1.
        PlaybackHelper.lastLoad = new Runnable() {
            public void run() {
                footerView.setVisibility(VISIBLE);
                new Thread(loadRunnable).start();
            }
        };
        PlaybackHelper.showError(activity, status.message, status);
    }

    /** Loads the list from its first page while the server has not answered it yet. */
    public static void refresh(CListFullView v) {
        // Refused while a request is in flight, so two loads never run at once from here.
        if (v.loadFailed && !v.loading) {
            v.page = 1;
            v.refreshing = true;
            v.footerView.setVisibility(VISIBLE);
            new Thread(v.loadRunnable).start();
        }
    }

    /** A page is shown: the footer goes and the host has the list. */
    public static void onLoadFinished(CListFullView v) {
        v.footerView.setVisibility(GONE);
        v.activity.bindResult(v.result);
    }

    /** Called on the loading thread once a page has come: the list shows it on its own. */
    public static void postUpdate(CListFullView v) {
        // Posted to the main-looper handler, so the list is updated on the UI thread whichever
        // thread calls this.
        v.handler.post(new ListUpdateRunnable(v));
    }

    public static BaseActivity getActivity(CListFullView v) {
        return v.activity;
    }

    public static Handler getUiHandler(CListFullView v) {
        return v.handler;
    }

    public static ListView getListView(CListFullView v) {
        return v.listView;
    }

    public static View getFooterView(CListFullView v) {
        return v.footerView;
    }

    /**
     * Returns the bound ActionItem itself, not an id.
     */
    public static ActionItem getModuleId(CListFullView v) {
        return v.action;
    }

    /**
     * This list always sends an empty action parameter.
     */
    public static String getActionParam(CListFullView v) {
        return "";
    }

    public static FavListResult getResult(CListFullView v) {
        return v.result;
    }

    public static void setResult(CListFullView v, FavListResult result) {
        v.result = result;
    }

    public static ArrayList<ImageItem> getImageItems(CListFullView v) {
        return v.imageItems;
    }

    public static ArrayList<ImageEntry> getImageEntries(CListFullView v) {
        return v.imageEntries;
    }

    /** The style of the rows; this list has one. */
    public static int getItemStyle(CListFullView v) {
        return 0;
    }

    public static int getPage(CListFullView v) {
        return v.page;
    }

    public static int getPageCount(CListFullView v) {
        // Zero before any result has arrived.
        return v.result == null ? 0 : v.result.paging.pageCount;
    }

    public static void nextPage(CListFullView v) {
        v.page++;
    }

    public static boolean isLoading(CListFullView v) {
        return v.loading;
    }

    public static void setLoading(CListFullView v, boolean loading) {
        v.loading = loading;
    }

    public static boolean isRefreshing(CListFullView v) {
        return v.refreshing;
    }

    public static void setRefreshing(CListFullView v, boolean refreshing) {
        v.refreshing = refreshing;
    }

    public static int getLastFirstVisible(CListFullView v) {
        return v.lastFirstVisible;
    }

    public static void setLastFirstVisible(CListFullView v, int first) {
        v.lastFirstVisible = first;
    }

    public static void setLoadFailed(CListFullView v, boolean failed) {
        v.loadFailed = failed;
    }

    public static Runnable getLoadRunnable(CListFullView v) {
        return v.loadRunnable;
    }
}

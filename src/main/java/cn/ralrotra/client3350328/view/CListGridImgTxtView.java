/*
 * Lays out a tab grid over a two-column content grid and manages their paged loading. bind stores
 * the host, builds a ListRequest from the action, makes the progress dialog and hands the host its
 * two callbacks, but loads nothing. Loading starts with refresh, which calls reloadTab only while
 * fetchRequired is set. reloadTab runs the fetch task on a new thread, and postRefresh posts a
 * ListRefreshTask to the main-looper handler once a page has come. Page, data, flags, scroll
 * position and item lists are shared with the helper classes through the static accessors.
 */
package cn.ralrotra.client3350328.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import unnamed.ActionItem;
import unnamed.FavListResult;
import unnamed.FetchTask;
import unnamed.GridLoadMoreCallback;
import unnamed.GridRetryCallback;
import unnamed.GridScrollListener;
import unnamed.ImageEntry;
import unnamed.ImageItem;
import unnamed.ItemChoiceListener;
import unnamed.ListRefreshTask;
import unnamed.ListRequest;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.MixedItemAdapter;
import unnamed.TabAdapter;

/**
 * A two-column grid of a list's products (image, title, price, label and banner) or images, under
 * its tabs. It loads when its screen shows until the server has answered, then the next page
 * when scrolled to its end; a tab or an image loads its list anew.
 */
public class CListGridImgTxtView extends LinearLayout {
    private BaseActivity activity;
    private ListRequest request;
    private FavListResult data;
    /**
     * Bound to the main looper, so posts from the loading thread reach the UI thread whichever
     * thread built the view.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<ImageItem> items = new ArrayList<ImageItem>();
    private final ArrayList<ImageEntry> images = new ArrayList<ImageEntry>();
    private ArrayList<ActionItem> header = new ArrayList<ActionItem>();
    private final GridView tabs;
    private final GridView grid;
    private LoadingDialog progressDialog;
    /**
     * Built with the view. getFetchTask and getLoadRunnable both return this same runnable.
     */
    private final Runnable fetchTask = new FetchTask(this);
    /**
     * lastFirstVisible starts at -1, below any real position, so the first scroll position
     * recorded always differs from it. selectedTab stays 0 until a tab is chosen.
     */
    private int page = 1, lastFirstVisible = -1, selectedTab;
    /**
     * fetchRequired starts true so the first refresh loads; only setFetchRequired changes it.
     */
    private boolean loading, reload = true, fetchRequired = true;

    public CListGridImgTxtView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        tabs = new GridView(context);
        addView(tabs);
        grid = new GridView(context);
        // Two columns, each given half the screen by getColumnWidth.
        grid.setNumColumns(2);
        grid.setOnScrollListener(new GridScrollListener(this));
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Shows an action's list once its screen shows, and has the host pass this its events. */
    public void bind(BaseActivity activity, ActionItem action) {
        this.activity = activity;
        this.request = new ListRequest(action);
        // Made once per bind and reused by every reloadTab, so reloadTab needs bind to have run.
        progressDialog = LoadingDialog.create(activity);
        activity.refreshCallback = new GridRetryCallback(this);
        // The host keeps these callbacks and passes its events to this view through them.
        activity.loadCallback = new GridLoadMoreCallback(this);
    }

    /** A failed load: the status's actions, then retry unless the status forbids it. */
    public void showResultOptions(BaseActivity activity, LoadResult status) {
        // Cleared so the failed load no longer counts as running.
        loading = false;
        ArrayList<CharSequence> labels = new ArrayList<CharSequence>();
        for (ActionItem item : status.actions) {
            labels.add(item.title);
        }
        // Retry goes after the status's actions. Two actions give three choices with Retry at
        // index 2, or only the two actions when retryDisabled is set.
        if (!status.retryDisabled)
            labels.add(activity.getString(R.string.retry));
        CharSequence[] choices = labels.toArray(new CharSequence[0]);
        new AlertDialog.Builder(activity).setTitle(status.message)
                .setItems(choices, new ItemChoiceListener(this, status, activity, choices)).show();
    }

    /** Shows the tabs of a freshly loaded list. */
    public void initHeader(ArrayList<ActionItem> header) {
        this.header = header;
        // Always at least one column. Four tabs give four columns in one row; no tabs give one
        // column, and the tab grid is hidden.
        tabs.setNumColumns(Math.max(1, header.size()));
        tabs.setAdapter(new TabAdapter(this, header));
        tabs.setVisibility(header.isEmpty() ? GONE : VISIBLE);
    }

    public static void updateHeader(CListGridImgTxtView v, ArrayList<ActionItem> header) {
        v.header = header;
    }

    /** Loads the list from its first page while the server has not answered yet. */
    public static void refresh(CListGridImgTxtView v) {
        // Once fetchRequired is false, refresh does nothing; setFetchRequired(v, true) turns
        // loading back on.
        if (v.fetchRequired)
            reloadTab(v);
    }

    /** A tab was chosen: the grid shows its list from now on. */
    public static void setCurrentTab(CListGridImgTxtView v, ActionItem tab) {
        // Matches by identity, not equals, and keeps the old selectedTab when there is no match.
        // Needs the adapter set by initHeader.
        for (int i = 0; i < v.tabs.getAdapter().getCount(); i++) {
            if (v.tabs.getAdapter().getItem(i) == tab)
                v.selectedTab = i;
        }
        // The request is replaced but the page is left alone; reloadTab resets it to 1.
        v.request = new ListRequest(tab);
    }

    /** Loads the list from its first page. */
    public static void reloadTab(CListGridImgTxtView v) {
        v.page = 1;
        // Marks the coming page as a first page. setReload and setRefreshing both write this one
        // flag.
        v.reload = true;
        v.progressDialog.show();
        // Each call starts a new thread running the same fetch task.
        new Thread(v.fetchTask).start();
    }

    /** Called on the loading thread once a page has come: the grid shows it on its own. */
    public static void postRefresh(CListGridImgTxtView v) {
        // Only the post happens here; the grid changes run in ListRefreshTask on the main thread.
        v.handler.post(new ListRefreshTask(v));
    }

    public static BaseActivity getActivity(CListGridImgTxtView v) {
        return v.activity;
    }

    public static Handler getHandler(CListGridImgTxtView v) {
        return v.handler;
    }

    public static GridView getGridView(CListGridImgTxtView v) {
        return v.grid;
    }

    /** A column is half the screen. */
    public static int getColumnWidth(CListGridImgTxtView v) {
        // Integer division: 720 px gives 360, and 1081 rounds down to 540.
        return v.activity.screenWidth / 2;
    }

    /** 1 would show a page at once when its loading cell goes; this grid waits for the page. */
    public static int getListMode(CListGridImgTxtView v) {
        return 0;
    }

    public static FavListResult getData(CListGridImgTxtView v) {
        return v.data;
    }

    public static void setData(CListGridImgTxtView v, FavListResult data) {
        v.data = data;
    }

    public static ListRequest getRequest(CListGridImgTxtView v) {
        return v.request;
    }

    public static String getOptions(CListGridImgTxtView v) {
        return "";
    }

    public static Runnable getFetchTask(CListGridImgTxtView v) {
        return v.fetchTask;
    }

    public static Runnable getLoadRunnable(CListGridImgTxtView v) {
        return v.fetchTask;
    }

    public static ArrayList<ImageItem> getItems(CListGridImgTxtView v) {
        return v.items;
    }

    public static ArrayList<ImageEntry> getImages(CListGridImgTxtView v) {
        return v.images;
    }

    public static MixedItemAdapter getAdapter(CListGridImgTxtView v) {
        // Casts the grid's current adapter, giving null before one is set.
        return (MixedItemAdapter) v.grid.getAdapter();
    }

    public static int getPage(CListGridImgTxtView v) {
        return v.page;
    }

    public static void setPage(CListGridImgTxtView v, int page) {
        v.page = page;
    }

    public static void nextPage(CListGridImgTxtView v) {
        v.page++;
    }

    public static int getPageCount(CListGridImgTxtView v) {
        // 0 until a first page has been stored.
        return v.data == null ? 0 : v.data.paging.pageCount;
    }

    public static boolean isLoading(CListGridImgTxtView v) {
        return v.loading;
    }

    public static void setLoading(CListGridImgTxtView v, boolean loading) {
        v.loading = loading;
    }

    public static boolean isReload(CListGridImgTxtView v) {
        return v.reload;
    }

    public static void setReload(CListGridImgTxtView v, boolean reload) {
        v.reload = reload;
    }

    public static void setRefreshing(CListGridImgTxtView v, boolean refreshing) {
        v.reload = refreshing;
    }

    public static int getLastFirstVisible(CListGridImgTxtView v) {
        return v.lastFirstVisible;
    }

    public static void setLastFirstVisible(CListGridImgTxtView v, int first) {
        v.lastFirstVisible = first;
    }

    public static void setFetchRequired(CListGridImgTxtView v, boolean required) {
        v.fetchRequired = required;
    }

    public static LoadingDialog getProgressDialog(CListGridImgTxtView v) {
        return v.progressDialog;
    }

    public static int getSelectedTab(CListGridImgTxtView v) {
        return v.selectedTab;
    }
}

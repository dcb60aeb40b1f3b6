/*
 * Lays out a strip of options over a two-column grid and manages its paged loading. bind stores
 * the host and action, makes the progress dialog and at once calls applySelectedAction.
 * applySelectedAction resets to page 1, shows the dialog and runs the load task on a new thread.
 * postResult posts a GridDataUpdater to the main-looper handler once a page has come. The grid's
 * scroll, selection and touch listeners and the status dialog's listener reach the shared page,
 * result, flags and item lists through the static accessors.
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
import unnamed.EndlessScrollListener;
import unnamed.FavListResult;
import unnamed.GridDataUpdater;
import unnamed.GridLoadTask;
import unnamed.ImageEntry;
import unnamed.ImageItem;
import unnamed.ItemDialogClickListener;
import unnamed.ItemSelectionHighlighter;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.NoOpTouchListener;
import unnamed.GridOptionListAdapter;

/**
 * A grid of a list's image tiles, or of its cards, under a strip of options. It loads the next
 * page when scrolled to its end; an option or a card loads its list anew; the selected cell is
 * highlighted.
 */
public class CListGridView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem action;
    private FavListResult result;
    /**
     * Bound to the main looper, so posts from the loading thread always land on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();
    private final ArrayList<ImageEntry> imageEntries = new ArrayList<ImageEntry>();
    private ArrayList<ActionItem> header = new ArrayList<ActionItem>();
    private final GridView options;
    private final GridView grid;
    private LoadingDialog progressDialog;
    /**
     * getLoadRunnable and getFetchTask both return this one runnable.
     */
    private final Runnable loadTask = new GridLoadTask(this);
    /**
     * lastVisibleIndex starts at -1, below any real position. selectedIndex is the chosen option's
     * position and stays 0 until an option is chosen.
     */
    private int page = 1, lastVisibleIndex = -1, selectedIndex;
    private boolean loading, refresh = true, initialLoad = true;

    public CListGridView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        options = new GridView(context);
        addView(options);
        grid = new GridView(context);
        grid.setNumColumns(2);
        grid.setOnScrollListener(new EndlessScrollListener(this));
        grid.setOnItemSelectedListener(new ItemSelectionHighlighter(this));
        grid.setOnTouchListener(new NoOpTouchListener(this));
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Loads the first page of an action's list. */
    public void bind(BaseActivity activity, ActionItem action) {
        this.activity = activity;
        this.action = action;
        // Created before the first load, which shows it right away.
        progressDialog = LoadingDialog.create(activity);
        // Binding starts the first load at once.
        applySelectedAction(this);
    }

    /** A failed load: the status's actions, then retry unless the status forbids it. */
    public void showStatusDialog(BaseActivity activity, LoadResult status) {
        // The progress dialog is dismissed before the choices appear, and loading is cleared so
        // the failed load no longer counts as running.
        progressDialog.dismiss();
        loading = false;
        ArrayList<CharSequence> labels = new ArrayList<CharSequence>();
        for (ActionItem item : status.actions) {
            labels.add(item.title);
        }
        // Retry goes after the status's actions. One action gives two choices with Retry at index
        // 1, or just the action when noRetry is set.
        if (!status.noRetry)
            labels.add(activity.getString(R.string.retry));
        CharSequence[] choices = labels.toArray(new CharSequence[0]);
        new AlertDialog.Builder(activity).setTitle(status.message)
                .setItems(choices, new ItemDialogClickListener(this, status, activity, choices)).show();
    }

    /** Shows the options of a freshly loaded list. */
    public void showHeader(ArrayList<ActionItem> header) {
        this.header = header;
        // Always at least one column. Two options give two columns in one row; no options give one
        // column, and the strip is hidden.
        options.setNumColumns(Math.max(1, header.size()));
        options.setAdapter(new GridOptionListAdapter(this, header));
        options.setVisibility(header.isEmpty() ? GONE : VISIBLE);
    }

    public static void updateHeader(CListGridView v, ArrayList<ActionItem> header) {
        v.header = header;
    }

    /** An option was chosen: the grid shows its list from now on. */
    public static void setSelectedAction(CListGridView v, ActionItem item) {
        // Matches by identity, not equals, and keeps the old selectedIndex when there is no match.
        // Needs the adapter set by showHeader.
        for (int i = 0; i < v.options.getAdapter().getCount(); i++) {
            if (v.options.getAdapter().getItem(i) == item)
                v.selectedIndex = i;
        }
        // Takes effect at the next applySelectedAction, which is also where the page is reset.
        v.action = item;
    }

    /** Loads the chosen list from its first page. */
    public static void applySelectedAction(CListGridView v) {
        v.page = 1;
        // Marks the coming page as a first page; setReload writes this same flag.
        v.refresh = true;
        v.progressDialog.show();
        // Each call starts a new thread running the same load task.
        new Thread(v.loadTask).start();
    }

    /** Called on the loading thread once a page has come: the grid shows it on its own. */
    public static void postResult(CListGridView v) {
        // Only the post happens here; the grid changes run in GridDataUpdater on the main thread.
        v.handler.post(new GridDataUpdater(v));
    }

    public static BaseActivity getActivity(CListGridView v) {
        return v.activity;
    }

    public static Handler getHandler(CListGridView v) {
        return v.handler;
    }

    public static GridView getGridView(CListGridView v) {
        return v.grid;
    }

    public static Runnable getLoadRunnable(CListGridView v) {
        return v.loadTask;
    }

    public static Runnable getFetchTask(CListGridView v) {
        return v.loadTask;
    }

    public static FavListResult getResult(CListGridView v) {
        return v.result;
    }

    public static void setResult(CListGridView v, FavListResult result) {
        v.result = result;
    }

    public static ActionItem getRequestParams(CListGridView v) {
        return v.action;
    }

    public static String getExtraParam(CListGridView v) {
        return "";
    }

    public static ArrayList<ImageItem> getImageItems(CListGridView v) {
        return v.imageItems;
    }

    public static ArrayList<ImageEntry> getImageEntries(CListGridView v) {
        return v.imageEntries;
    }

    /** The side of a tile: half the screen. */
    public static int getItemSize(CListGridView v) {
        // A 720 px screen gives 360 px tiles; odd widths round down, so 1081 gives 540.
        return v.activity.screenWidth / 2;
    }

    public static int getPage(CListGridView v) {
        return v.page;
    }

    public static void setPage(CListGridView v, int page) {
        v.page = page;
    }

    public static void nextPage(CListGridView v) {
        v.page++;
    }

    public static int getPageCount(CListGridView v) {
        // 0 until a first result has been stored.
        return v.result == null ? 0 : v.result.paging.pageCount;
    }

    public static boolean isLoading(CListGridView v) {
        return v.loading;
    }

    public static void setLoading(CListGridView v, boolean loading) {
        v.loading = loading;
    }

    public static boolean isRefresh(CListGridView v) {
        return v.refresh;
    }

    public static void setRefresh(CListGridView v, boolean refresh) {
        v.refresh = refresh;
    }

    public static void setReload(CListGridView v, boolean reload) {
        v.refresh = reload;
    }

    public static int getLastVisibleIndex(CListGridView v) {
        return v.lastVisibleIndex;
    }

    public static void setLastVisibleIndex(CListGridView v, int index) {
        v.lastVisibleIndex = index;
    }

    public static void setInitialLoad(CListGridView v, boolean initialLoad) {
        v.initialLoad = initialLoad;
    }

    public static LoadingDialog getProgressDialog(CListGridView v) {
        return v.progressDialog;
    }

    public static int getSelectedIndex(CListGridView v) {
        return v.selectedIndex;
    }
}

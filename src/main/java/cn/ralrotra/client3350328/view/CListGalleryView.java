/*
 * Builds a vertical view with a tab grid over a Gallery and drives its paged loading. bind stores
 * the host and action, creates the handler and the fetch task, wires the gallery click and the
 * host's two callbacks, then calls reload. reload resets to page 1, shows a loading dialog and
 * runs the fetch task on a new thread. showResult then sets the selection listener and posts a
 * GalleryUpdateTask on handler. Page, result, flags and item lists live here, and the helper
 * classes read and write them through the static accessors.
 */
package cn.ralrotra.client3350328.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import unnamed.ActionItem;
import unnamed.FavListResult;
import unnamed.GalleryChoiceClickListener;
import unnamed.GalleryFetchTask;
import unnamed.GalleryHandler;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryItemSelectedListener;
import unnamed.GalleryLoadCallback;
import unnamed.GalleryRefreshCallback;
import unnamed.GalleryTextAdapter;
import unnamed.GalleryUpdateTask;
import unnamed.ImageEntry;
import unnamed.ImageItem;
import unnamed.LoadResult;
import unnamed.LoadingDialog;

/**
 * A gallery of a list's big images, adverts or thumbnails, with its navigation tabs above it. It
 * loads the next page as the selection nears the end; a tab or a thumbnail loads its list anew.
 */
public class CListGalleryView extends LinearLayout {
    /**
     * Set in bind and null until then, so showResult needs bind to have run.
     */
    public Handler handler;
    private BaseActivity activity;
    private ActionItem action;
    private FavListResult result;
    /**
     * Final lists: getItems and getImages return the same instances for the life of the view.
     */
    private final ArrayList<ImageItem> items = new ArrayList<ImageItem>();
    private final ArrayList<ImageEntry> images = new ArrayList<ImageEntry>();
    /**
     * Empty until a list's tabs arrive. initNavigation and setNavigation replace the reference;
     * they do not copy the list.
     */
    private ArrayList<ActionItem> navigation = new ArrayList<ActionItem>();
    private final GridView tabs;
    private final Gallery gallery;
    private LoadingDialog loadingDialog;
    private Runnable fetchTask;
    /**
     * page counts from 1. selectedIndex is the chosen tab's position and stays 0 until a tab is
     * chosen.
     */
    private int page = 1, selectedIndex;
    /**
     * refresh starts true, and reload sets it true again before every load from page 1.
     */
    private boolean fetching, loading, refresh = true;

    public CListGalleryView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        tabs = new GridView(context);
        addView(tabs);
        gallery = new Gallery(context);
        // Height 0 with weight 1: the gallery fills whatever height the tabs leave.
        addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Loads the first page of an action's list and has the host pass this its events. */
    public void bind(BaseActivity activity, ActionItem action) {
        this.activity = activity;
        this.action = action;
        // Created here, not in the constructor, so the handler exists only once the view is bound.
        handler = new GalleryHandler(this);
        fetchTask = new GalleryFetchTask(this);
        gallery.setOnItemClickListener(new GalleryItemClickListener(this));
        // The host keeps these callbacks and forwards its events to this view through them.
        activity.refreshCallback = new GalleryLoadCallback(this);
        activity.loadCallback = new GalleryRefreshCallback(this);
        // Loading starts as soon as the view is bound.
        reload(this);
    }

    /** A failed load: the status's actions, then retry unless it is the last page. */
    public void showLoadError(BaseActivity activity, LoadResult status) {
        // Cleared so the failed fetch no longer counts as running.
        fetching = false;
        ArrayList<CharSequence> labels = new ArrayList<CharSequence>();
        for (ActionItem item : status.actions) {
            labels.add(item.title);
        }
        // Retry is appended after the status's actions. Two actions give three choices with Retry
        // at index 2; on the last page only the two actions are shown.
        if (!status.lastPage)
            labels.add(activity.getString(R.string.retry));
        CharSequence[] choices = labels.toArray(new CharSequence[0]);
        new AlertDialog.Builder(activity).setTitle(status.message)
                .setItems(choices, new GalleryChoiceClickListener(this, status, activity, choices)).show();
    }

    /** Shows the tabs of a freshly loaded list. */
    public void initNavigation(ArrayList<ActionItem> navigation) {
        this.navigation = navigation;
        // Always at least one column. Three tabs give three columns in one row; no tabs give one
        // column, and the grid is hidden.
        tabs.setNumColumns(Math.max(1, navigation.size()));
        tabs.setAdapter(new GalleryTextAdapter(this, navigation));
        tabs.setVisibility(navigation.isEmpty() ? GONE : VISIBLE);
    }

    public static void setNavigation(CListGalleryView v, ArrayList<ActionItem> navigation) {
        v.navigation = navigation;
    }

    /** Loads the list again from its first page. */
    public static void reload(CListGalleryView v) {
        v.page = 1;
        // Both flags are set before the thread starts, so they are already true when the fetch
        // task runs.
        v.refresh = v.loading = true;
        // A new dialog is created for every reload and stored, so getLoadingDialog returns the one
        // now showing.
        v.loadingDialog = LoadingDialog.create(v.activity);
        v.loadingDialog.show();
        // fetchTask is made in bind, so reload needs bind to have run first.
        new Thread(v.fetchTask).start();
    }

    /** A tab was chosen: the gallery shows its list from now on. */
    public static void setSelectedAction(CListGalleryView v, ActionItem item) {
        // Matches by identity, not equals. If the item is not in the adapter, selectedIndex keeps
        // its old value. Needs the adapter set by initNavigation.
        for (int i = 0; i < v.tabs.getAdapter().getCount(); i++) {
            if (v.tabs.getAdapter().getItem(i) == item)
                v.selectedIndex = i;
        }
        // The next reload fetches this action's list.
        v.action = item;
    }

    /** Called on the loading thread once a page has come: the gallery shows it on its own, and pages on by its count of items, or of thumbnails. */
    public static void showResult(CListGalleryView v) {
        // When the page has no items, a FavListResult built from its images drives the selection
        // listener instead, so thumbnail lists page by their image count.
        v.gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(v, v.result.items.isEmpty() ? new FavListResult(v.result.images) : v.result));
        v.handler.post(new GalleryUpdateTask(v));
    }

    public static BaseActivity getActivity(CListGalleryView v) {
        return v.activity;
    }

    public static Runnable getFetchTask(CListGalleryView v) {
        return v.fetchTask;
    }

    public static FavListResult getResult(CListGalleryView v) {
        return v.result;
    }

    public static void setResult(CListGalleryView v, FavListResult result) {
        v.result = result;
    }

    public static ActionItem getAction(CListGalleryView v) {
        return v.action;
    }

    public static String getFilter(CListGalleryView v) {
        return "";
    }

    public static int getPage(CListGalleryView v) {
        return v.page;
    }

    public static void setPage(CListGalleryView v, int page) {
        v.page = page;
    }

    public static void nextPage(CListGalleryView v) {
        v.page++;
    }

    public static int getPageCount(CListGalleryView v) {
        // 0 until a first result has been stored.
        return v.result == null ? 0 : v.result.paging.pageCount;
    }

    public static boolean isFetching(CListGalleryView v) {
        return v.fetching;
    }

    public static void setFetching(CListGalleryView v, boolean fetching) {
        v.fetching = fetching;
    }

    public static void setLoading(CListGalleryView v, boolean loading) {
        v.loading = loading;
    }

    public static boolean isRefresh(CListGalleryView v) {
        return v.refresh;
    }

    public static void setRefresh(CListGalleryView v, boolean refresh) {
        v.refresh = refresh;
    }

    public static LoadingDialog getLoadingDialog(CListGalleryView v) {
        return v.loadingDialog;
    }

    public static void setLoadingDialog(CListGalleryView v, LoadingDialog dialog) {
        v.loadingDialog = dialog;
    }

    public static ArrayList<ImageItem> getItems(CListGalleryView v) {
        return v.items;
    }

    public static ArrayList<ImageEntry> getImages(CListGalleryView v) {
        return v.images;
    }

    public static Gallery getGallery(CListGalleryView v) {
        return v.gallery;
    }

    /** The width of a big image: two thirds of the screen. */
    public static int getItemWidth(CListGalleryView v) {
        // Multiplies before dividing, so rounding happens once: 720 px gives 480, and 1001 gives
        // 667 rather than 666.
        return v.activity.screenWidth * 2 / 3;
    }

    public static int getItemHeight(CListGalleryView v) {
        // The height is three quarters of the width: a width of 480 gives 360.
        return getItemWidth(v) * 3 / 4;
    }

    public static int getSelectedIndex(CListGalleryView v) {
        return v.selectedIndex;
    }
}

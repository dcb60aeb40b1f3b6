/*
 * A product list that loads its pages on separate threads and shows them through helper runnables
 * posted on the main looper. bind posts ListRefreshRunnable, and the scroll listener posts
 * ListReloadRunnable when the end is reached. startLoading runs ListLoadTask on a new thread, and
 * the task calls updateList once a page has arrived, which records loadedPage and posts
 * ListDataUpdater. currentPage is the page to fetch, loadedPage the page that last arrived, and
 * loading keeps scroll events from asking again while a load runs.
 */
package cn.ralrotra.client3350328.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import java.util.List;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.component.PagingListView;
import unnamed.ActionItem;
import unnamed.ListAdapterConfig;
import unnamed.ListDataUpdater;
import unnamed.ListLoadTask;
import unnamed.ListRefreshRunnable;
import unnamed.ListReloadRunnable;
import unnamed.MListViewAdapter;
import unnamed.ProductListResult;
import unnamed.ScrollListener;

/**
 * A compact list of products, 20 a page: icon, title and price. It loads the next page when
 * scrolled to its end until the last; a tap opens the product.
 */
public class MListView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem listInfo;
    private ProductListResult result;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PagingListView listView;
    private final ListAdapterConfig adapterConfig = new ListAdapterConfig();
    private MListViewAdapter adapter;
    private List items;
    /**
     * currentPage starts at 1, and loadedPage stays 0 until the first page arrives.
     */
    private int currentPage = 1, pageCount, loadedPage;
    private boolean loading;

    public MListView(Context context) {
        super(context);
        listView = new PagingListView(context, new ScrollListener() {
            public void onScroll(int first, int visible, int total) {
                // Fires only when the list is longer than the screen, its last row is visible, and
                // PagingListView has not flagged the last page. For example, first 15, visible 5
                // and total 20 asks for loadedPage + 1.
                if (visible < total && first + visible == total && !listView.isLastPage && !loading) {
                    // Counted from loadedPage, not currentPage, so repeated scroll events before
                    // the load starts ask for the same next page.
                    currentPage = loadedPage + 1;
                    handler.post(new ListReloadRunnable(MListView.this));
                }
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Loads the first page of the list that an action names by its source id. */
    public void bind(BaseActivity activity, ActionItem action) {
        this.activity = activity;
        this.listInfo = action;
        handler.post(new ListRefreshRunnable(this));
    }

    /** Loads the current page on a thread of its own. */
    public static void startLoading(final MListView v) {
        // Set before the thread starts, so scroll events from then on ask for nothing.
        v.loading = true;
        new Thread(new Runnable() {
            public void run() {
                new ListLoadTask(v).run();
                // Cleared through the main looper once ListLoadTask.run has returned, whether or
                // not a page came.
                v.handler.post(new Runnable() {
                    public void run() {
                        v.loading = false;
                    }
                });
            }
        }).start();
    }

    /** Called on the loading thread once a page has come: the list shows it on its own. */
    public static void updateList(MListView v) {
        // Runs on the loading thread. loadedPage moves only when a page has actually come.
        v.loadedPage = v.currentPage;
        v.handler.post(new ListDataUpdater(v));
    }

    public static BaseActivity getActivity(MListView v) {
        return v.activity;
    }

    public static Handler getHandler(MListView v) {
        return v.handler;
    }

    public static ProductListResult getResult(MListView v) {
        return v.result;
    }

    public static void setResult(MListView v, ProductListResult result) {
        v.result = result;
    }

    public static ActionItem getListInfo(MListView v) {
        return v.listInfo;
    }

    public static int getCurrentPage(MListView v) {
        return v.currentPage;
    }

    public static void setCurrentPage(MListView v, int page) {
        v.currentPage = page;
    }

    public static int getPageCount(MListView v) {
        return v.pageCount;
    }

    public static void setPageCount(MListView v, int pageCount) {
        v.pageCount = pageCount;
    }

    public static List getItems(MListView v) {
        return v.items;
    }

    public static void setItems(MListView v, List items) {
        v.items = items;
    }

    public static MListViewAdapter getAdapter(MListView v) {
        return v.adapter;
    }

    public static void setAdapter(MListView v, MListViewAdapter adapter) {
        v.adapter = adapter;
    }

    public static ListAdapterConfig getAdapterConfig(MListView v) {
        return v.adapterConfig;
    }

    public static PagingListView getListView(MListView v) {
        return v.listView;
    }
}

/*
 * Shows a paged list of feed items with a footer that reads loading, more or finished. bind takes
 * a first page that is already loaded, sets the adapter and installs two loaders: a footer tap
 * fetches the next page, and the activity's load callback reloads. Loaders run on plain threads
 * and reach the view's state through the static accessors. The loading flag keeps one load running
 * at a time, and stopLoading clears it and resets the footer text.
 */
package cn.ralrotra.client3350328.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import unnamed.DynamicListResult;
import unnamed.DynamicLoadMoreTask;
import unnamed.DynamicLoadTask;
import unnamed.DynamicStopLoadingRunnable;
import unnamed.FeedItem;
import unnamed.FriendDynamicAdapter;
import unnamed.LoadCallback;

/**
 * Friends' news (type 241), 20 a page: the footer loads the next until the last; the side menu's
 * refresh loads the first anew. A load that does not answer stops showing as loading after 10 s.
 */
public class WeShopFriendDynamicView extends LinearLayout {
    private BaseActivity activity;
    private final Handler handler = new Handler();
    private ArrayList<FeedItem> items = new ArrayList<FeedItem>();
    private FriendDynamicAdapter adapter;
    /**
     * page is the page last shown and pageCount the number of pages the result reports; only the
     * footer tap and setPage move page.
     */
    private int page = 1, pageCount;
    private boolean loading;
    /**
     * Held as a mutable object so loader tasks can set finished through getFooter.
     */
    private final Footer footer = new Footer();
    private final TextView footerView;
    private final ListView list;

    /** Whether the last page is shown. */
    public static final class Footer {
        public boolean finished;
    }

    public WeShopFriendDynamicView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        list = new ListView(context);
        // Height 0 with weight 1 lets the list take all the space left above the footer.
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        footerView = new TextView(context);
        footerView.setPadding(16, 16, 16, 16);
        addView(footerView);
    }

    public void bind(BaseActivity activity, DynamicListResult result) {
        this.activity = activity;
        items = result.items;
        page = result.paging.page;
        pageCount = result.paging.pageCount;
        // Example: page 1 of 3 leaves more to load; page 3 of 3, or any page when pageCount is 0,
        // marks the list finished.
        footer.finished = page >= pageCount;
        adapter = new FriendDynamicAdapter(this, activity, items);
        list.setAdapter(adapter);
        // Clears loading and shows more or finished, since no load is running yet.
        stopLoading(this);
        footerView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (!loading && !footer.finished) {
                    start(R.string.loading);
                    // page is raised before the task starts, so the task reads the page it must
                    // fetch: a tap while page 2 of 3 is shown asks for page 3.
                    page++;
                    new Thread(new DynamicLoadMoreTask(WeShopFriendDynamicView.this)).start();
                }
            }
        });
        activity.loadCallback = new LoadCallback() {
            public void perform() {
                if (!loading) {
                    start(R.string.loading);
                    // Unlike the footer tap, this path leaves page as it is.
                    new Thread(new DynamicLoadTask(WeShopFriendDynamicView.this)).start();
                }
            }
        };
    }

    private void start(int text) {
        loading = true;
        footerView.setText(text);
        // The runnable runs on this handler's thread, the one that built the view.
        handler.postDelayed(new DynamicStopLoadingRunnable(this), 10000);
    }

    /** Shows the footer for what can be done next. */
    public static void stopLoading(WeShopFriendDynamicView v) {
        v.loading = false;
        v.footerView.setText(v.footer.finished ? R.string.dynamic_finished : R.string.dynamic_more);
    }

    /** Whose friends: "" the user logged in. */
    public static String getUserId(WeShopFriendDynamicView v) {
        return "";
    }

    public static int getPage(WeShopFriendDynamicView v) {
        return v.page;
    }

    public static void setPage(WeShopFriendDynamicView v, int page) {
        v.page = page;
    }

    public static int getPageCount(WeShopFriendDynamicView v) {
        return v.pageCount;
    }

    public static void setPageCount(WeShopFriendDynamicView v, int pageCount) {
        v.pageCount = pageCount;
    }

    public static Handler getHandler(WeShopFriendDynamicView v) {
        return v.handler;
    }

    public static Footer getFooter(WeShopFriendDynamicView v) {
        return v.footer;
    }

    public static ArrayList<FeedItem> getItems(WeShopFriendDynamicView v) {
        return v.items;
    }

    public static void setItems(WeShopFriendDynamicView v, ArrayList<FeedItem> items) {
        v.items = items;
    }

    public static FriendDynamicAdapter getAdapter(WeShopFriendDynamicView v) {
        return v.adapter;
    }
}

/*
 * Shows a paged list of favourites from the server, 20 rows a request, with a home button above
 * the list. bind shows the first result it is given and installs callbacks on the host activity.
 * Later pages are fetched by loadRunnable on a plain thread and handed to showPage on the main
 * looper through handler. Outside listeners drive paging through the static accessors, and they
 * must set page and refresh before starting loadRunnable, since the request reads them when it is
 * built. showPage either replaces the rows, on a refresh, or appends them, and keeps page and
 * pageCount in step with the server's paging.
 */
package cn.ralrotra.client3350328.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.component.PagingListView;
import unnamed.ActionItem;
import unnamed.CListActivityResultListener;
import unnamed.CListViewLoadCallback;
import unnamed.CListViewRefreshCallback;
import unnamed.FavListResult;
import unnamed.HttpClient;
import unnamed.ImageItem;
import unnamed.MainNavClickListener;
import unnamed.PlaybackHelper;
import unnamed.ScrollLoadListener;
import unnamed.UrlConfig;

/**
 * A list of favourites, 20 a page: the page that opened it, then the next one as the user scrolls
 * to the end, with a loading footer meanwhile. A tap runs the item's action; the home button goes
 * back to main.
 */
public class CListView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem action;
    private FavListResult result;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ListView listView;
    private final TextView footerView;
    private final ItemAdapter adapter = new ItemAdapter();
    /**
     * page and pageCount come from the last successful result's paging. lastFirstVisible starts at
     * -1 and every setPage puts it back to -1, so a stored scroll position never outlives a page
     * change.
     */
    private int page, pageCount, lastFirstVisible = -1;
    /**
     * loading is true from the moment loadRunnable starts until showPage runs on the main thread.
     * refresh decides whether showPage clears the rows before adding the new ones.
     */
    private boolean loading, refresh;
    private final Runnable loadRunnable = new Runnable() {
        public void run() {
            // Set on the loading thread before the request, so isLoading reports true while the
            // request is in flight.
            loading = true;
            FavListResult loaded;
            try {
                // The query carries the action's own parameter string, then CurrentPage taken from
                // page as it is at this moment, and a fixed PageSize of 20.
                loaded = new FavListResult(HttpClient.request(activity, UrlConfig.getServerUrl(activity, "") + "/weshop/item/WsItemFavList."
                        + UrlConfig.pageExtension + "?" + action.actionParam + "&CurrentPage=" + page + "&PageSize=20"
                        + UrlConfig.getCommonParams(activity), 0, true, false));
            } catch (Exception e) {
                // Any failure of the request or of building the result becomes null, which
                // showPage reports as a load failure.
                loaded = null;
            }
            final FavListResult done = loaded;
            // The adapter and views are touched only on the main thread, so the outcome is posted
            // back through the main-looper handler.
            handler.post(new Runnable() {
                public void run() {
                    showPage(done);
                }
            });
        }
    };

    /** The list's rows; a tap runs the item's default action, else its first. */
    public class ItemAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
        public ArrayList<ImageItem> items = new ArrayList<ImageItem>();

        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused only when it is a TextView; any other convertView is
            // replaced with a new row.
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            row.setPadding(20, 20, 20, 20);
            row.setText(items.get(position).title);
            return row;
        }

        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions past the last item, such as the footer's, are ignored. An item whose
            // defaultAction() is null does nothing on a tap.
            if (position < items.size() && items.get(position).defaultAction() != null)
                PlaybackHelper.runAction(activity, items.get(position).defaultAction(), null);
        }
    }

    public CListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        Button home = new Button(context);
        home.setText(R.string.menu_home);
        home.setOnClickListener(new MainNavClickListener(this));
        addView(home);
        // Scroll events go to ScrollLoadListener, which is given this view and reaches the paging
        // state through the static accessors below.
        listView = new PagingListView(context, new ScrollLoadListener(this));
        footerView = new TextView(context);
        footerView.setText(R.string.loading);
        footerView.setVisibility(GONE);
        // The footer is added with no data and cannot be selected, and it stays hidden until a
        // load starts.
        listView.addFooterView(footerView, null, false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(adapter);
        // A height of 0 with weight 1 lets the list take all the height left under the home
        // button.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Shows the first page of a list and has the host pass it its events. */
    public void bind(BaseActivity activity, ActionItem action, FavListResult result) {
        this.activity = activity;
        this.action = action;
        // The host keeps these three callbacks and calls them for its own refresh, load and
        // activity-result events; each holds this view.
        activity.refreshCallback = new CListViewLoadCallback(this);
        activity.loadCallback = new CListViewRefreshCallback(this);
        activity.resultCallback = new CListActivityResultListener(this, action);
        // The first page replaces whatever rows the adapter held.
        refresh = true;
        showPage(result);
    }

    /** Shows a loaded page, in place of the list on a refresh, else after it; null: it failed. */
    private void showPage(FavListResult loaded) {
        // The footer is hidden and loading is cleared whatever the outcome, so a failed page does
        // not block the next attempt.
        footerView.setVisibility(GONE);
        loading = false;
        // null means the request threw. An unsuccessful status shows the server's message instead.
        // In both cases the rows, page and pageCount stay as they were.
        if (loaded == null) {
            PlaybackHelper.showError(activity, activity.getString(R.string.load_fail), null);
        } else if (!loaded.status.success) {
            PlaybackHelper.showError(activity, loaded.status.message, loaded.status);
        } else {
            result = loaded;
            page = loaded.paging.page;
            pageCount = loaded.paging.pageCount;
            // refresh is not reset here, so later pages keep replacing the rows until setRefresh
            // changes it.
            if (refresh)
                adapter.items.clear();
            adapter.items.addAll(loaded.items);
            adapter.notifyDataSetChanged();
            // The host receives every successful result as well.
            activity.bindResult(loaded);
        }
    }

    public static BaseActivity getActivity(CListView v) {
        return v.activity;
    }

    public static FavListResult getResult(CListView v) {
        return v.result;
    }

    public static ItemAdapter getListAdapter(CListView v) {
        return v.adapter;
    }

    /** Loads the list again from its first page. */
    public static void reload(CListView v, BaseActivity activity) {
        // setPage also resets lastFirstVisible to -1.
        setPage(v, 1);
        v.refresh = true;
        v.footerView.setVisibility(VISIBLE);
        // Runs loadRunnable on a new thread. The footer is already visible, and it is hidden again
        // by showPage.
        new Thread(v.loadRunnable).start();
    }

    public static int getLastFirstVisible(CListView v) {
        return v.lastFirstVisible;
    }

    public static void setLastFirstVisible(CListView v, int first) {
        v.lastFirstVisible = first;
    }

    public static int getPage(CListView v) {
        return v.page;
    }

    public static void setPage(CListView v, int page) {
        v.page = page;
        v.lastFirstVisible = -1;
    }

    public static int getPageCount(CListView v) {
        return v.pageCount;
    }

    public static boolean isLoading(CListView v) {
        return v.loading;
    }

    public static void setRefresh(CListView v, boolean refresh) {
        v.refresh = refresh;
    }

    /**
     * Only moves page on by one; the caller starts loadRunnable afterwards. page is then replaced
     * by the server's paging.page when the result arrives.
     */
    public static void prepareNextPage(CListView v) {
        v.page++;
    }

    public static View getFooterView(CListView v) {
        return v.footerView;
    }

    public static Runnable getLoadRunnable(CListView v) {
        return v.loadRunnable;
    }
}

/*
 * Lists the user's orders page by page, with a home button above the list and a go-shopping button
 * below it. bind installs a result callback on the activity and starts the shared loadRunnable for
 * the first page; the scroll listener starts it again for each further page. The runnable works
 * through the static accessors and reports back through onOrdersLoaded, which moves the update
 * onto the view's handler. showOrder opens a detail screen for a result, which returns to the
 * activity.
 */
package cn.ralrotra.client3350328.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.component.PagingListView;
import unnamed.ActionItem;
import unnamed.ListAdapterConfig;
import unnamed.MyOrderMainClickListener;
import unnamed.OrderDialogDismissListener;
import unnamed.OrderGroup;
import unnamed.OrderListAdapter;
import unnamed.OrderListResult;
import unnamed.OrderListUpdateRunnable;
import unnamed.OrderLoadRunnable;
import unnamed.OrderResultRefresher;
import unnamed.ReturnToMainClickListener;
import unnamed.ScrollListener;
import unnamed.WeShopOrder;

/**
 * My orders (type 240; the action's parameter filters them), 20 a page, the next as the list's
 * end shows; an order opens its detail; the list loads anew when an order changes.
 */
public class WeShopMyOrderView extends LinearLayout {
    private BaseActivity activity;
    /**
     * Built with the view, so work posted to it runs on the thread that built the view.
     */
    private final Handler handler = new Handler();
    private final ArrayList<OrderGroup> orders = new ArrayList<OrderGroup>();
    /**
     * The last page's result; its size decides whether another page is asked for.
     */
    private OrderListResult orderResult;
    private OrderListAdapter orderAdapter;
    /**
     * One runnable instance is reused for every load.
     */
    private final OrderLoadRunnable loadRunnable = new OrderLoadRunnable(this);
    private final PagingListView list;
    private final TextView loadingView;
    /**
     * Starts at 1 and is raised only by the scroll listener or setPageIndex.
     */
    private int page = 1;
    private boolean loading;

    public WeShopMyOrderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        Button home = new Button(context);
        home.setText(R.string.menu_home);
        home.setOnClickListener(new MyOrderMainClickListener(this));
        addView(home);
        loadingView = new TextView(context);
        loadingView.setText(R.string.loading);
        addView(loadingView);
        list = new PagingListView(context, new ScrollListener() {
            public void onScroll(int first, int visible, int total) {
                // Loads when the end is reached: with first 15, visible 5 and total 20, the last
                // row shows. It also needs no load running, a result in hand and a full last page
                // of 20, so a shorter page ends paging.
                if (total > 0 && first + visible >= total && !loading && orderResult != null && orderResult.orders.size() == 20) {
                    loading = true;
                    // Raised before the thread starts, so the page number is already the next one,
                    // 2 after the first, when the load begins.
                    page++;
                    new Thread(loadRunnable).start();
                }
            }
        });
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        Button shop = new Button(context);
        shop.setText(R.string.order_go_shopping);
        shop.setOnClickListener(new ReturnToMainClickListener(this));
        addView(shop);
    }

    public void bind(BaseActivity activity) {
        this.activity = activity;
        activity.resultCallback = new OrderResultRefresher(this);
        // Set before the first load, so the scroll listener, which checks it, cannot start another
        // load in the meantime.
        loading = true;
        new Thread(loadRunnable).start();
    }

    /** Opens an order's detail. */
    public void showOrder(WeShopOrder order) {
        ActionItem detail = new ActionItem();
        detail.actionType = 242;
        detail.title = order.group.title;
        // The detail opens in a new BaseActivity with request code 60234, carrying the action and
        // the order's group as extras.
        activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("ActionItem", detail).putExtra("OrderInfo", order.group), 60234);
    }

    public static BaseActivity getActivity(WeShopMyOrderView v) {
        return v.activity;
    }

    public static BaseActivity getHostActivity(WeShopMyOrderView v) {
        // Returns the same activity as getActivity.
        return v.activity;
    }

    public static ArrayList<OrderGroup> getOrders(WeShopMyOrderView v) {
        return v.orders;
    }

    public static ArrayList<OrderGroup> getOrderList(WeShopMyOrderView v) {
        // Returns the same list as getOrders.
        return v.orders;
    }

    public static int getPage(WeShopMyOrderView v) {
        return v.page;
    }

    public static void setPageIndex(WeShopMyOrderView v, int page) {
        v.page = page;
    }

    public static Runnable getLoadRunnable(WeShopMyOrderView v) {
        return v.loadRunnable;
    }

    public static OrderListResult getOrderResult(WeShopMyOrderView v) {
        return v.orderResult;
    }

    public static void setOrderResult(WeShopMyOrderView v, OrderListResult result) {
        v.orderResult = result;
    }

    public static void setLoading(WeShopMyOrderView v, boolean loading) {
        v.loading = loading;
    }

    public static View getLoadingView(WeShopMyOrderView v) {
        return v.loadingView;
    }

    public static Handler getUiHandler(WeShopMyOrderView v) {
        return v.handler;
    }

    /** Shows the page just loaded; called on the loading thread. */
    public static void onOrdersLoaded(WeShopMyOrderView v) {
        // Posting moves the list update from the loading thread onto the handler's thread.
        v.handler.post(new OrderListUpdateRunnable(v));
    }

    public static OrderListAdapter getOrderAdapter(WeShopMyOrderView v) {
        return v.orderAdapter;
    }

    public static void setOrderAdapter(WeShopMyOrderView v, OrderListAdapter adapter) {
        v.orderAdapter = adapter;
    }

    public static ListView getOrderListView(WeShopMyOrderView v) {
        return v.list;
    }

    public static ListAdapterConfig getAdapterConfig(WeShopMyOrderView v) {
        // Returns a new config on every call.
        return new ListAdapterConfig();
    }

    public static void showMessage(WeShopMyOrderView v, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.btn_ok, new OrderDialogDismissListener(v)).show();
    }

    public static View getContainer(WeShopMyOrderView v) {
        // Returns the view itself.
        return v;
    }
}

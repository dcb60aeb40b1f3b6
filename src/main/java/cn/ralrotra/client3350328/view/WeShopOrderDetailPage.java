/*
 * Builds a vertical page with a list above a row of action buttons, and fills both from an
 * OrderDetail that is loaded off the main thread. bind stores the activity, registers a result
 * listener on it and starts the loader on a new thread. showDetail then returns to the UI thread
 * through the handler to build the adapter and one button per action. The static accessors give
 * the helper loader and listener classes the activity, the handler, the loader and the shared
 * detail field.
 */
package cn.ralrotra.client3350328.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import unnamed.ActionItem;
import unnamed.DetailDialogDismissListener;
import unnamed.OrderDetail;
import unnamed.OrderDetailAdapter;
import unnamed.OrderDetailLoader;
import unnamed.OrderDetailPrimaryClickListener;
import unnamed.OrderDetailRefundClickListener;
import unnamed.OrderDetailResultListener;
import unnamed.OrderDetailSecondaryClickListener;

/**
 * An order's detail (type 242, the order in the extra OrderInfo): its goods and summary, and its
 * actions (the first, the refund as the second, the others); it loads anew when an action returns
 * a change.
 */
public class WeShopOrderDetailPage extends LinearLayout {
    private BaseActivity activity;
    private OrderDetail detail;
    /**
     * new Handler() binds to the Looper of the thread that builds the page, so the page must be
     * constructed on the UI thread for posted work to touch views.
     */
    private final Handler handler = new Handler();
    /**
     * A single Runnable instance: bind starts it once, and getLoader hands out the same object so
     * it can be run again for a reload.
     */
    private final OrderDetailLoader loader = new OrderDetailLoader(this);
    private final ListView list;
    private final LinearLayout buttons;

    public WeShopOrderDetailPage(Context context) {
        super(context);
        setOrientation(VERTICAL);
        list = new ListView(context);
        // Height 0 with weight 1 gives the list all the leftover height, which keeps the button
        // row at its natural height at the bottom.
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        buttons = new LinearLayout(context);
        addView(buttons);
    }

    public void bind(BaseActivity activity) {
        this.activity = activity;
        // Replaces whatever result callback the activity held, so results now reach this page's
        // listener.
        activity.resultCallback = new OrderDetailResultListener(this);
        // Each call starts another loading thread, so bind is expected once per page.
        new Thread(loader).start();
    }

    /** Shows the detail just loaded; called on the loading thread. */
    public void showDetail() {
        // The runnable reads detail when it runs, not when it is posted, so it sees whatever
        // setDetail stored last.
        handler.post(new Runnable() {
            public void run() {
                list.setAdapter(new OrderDetailAdapter(WeShopOrderDetailPage.this, activity, detail));
                // Clearing first keeps a reload from appending a second set of buttons.
                buttons.removeAllViews();
                for (int i = 0; i < detail.actions.size(); i++) {
                    ActionItem action = detail.actions.get(i);
                    Button button = new Button(activity);
                    button.setText(action.title);
                    button.setEnabled(action.enabled);
                    // The listener depends on the position: for three actions, index 0 gets the
                    // primary listener with its action, index 1 the refund listener with no
                    // action, and index 2 the secondary listener; a single action gets only the
                    // primary.
                    button.setOnClickListener(i == 0 ? new OrderDetailPrimaryClickListener(WeShopOrderDetailPage.this, action)
                            : i == 1 ? new OrderDetailRefundClickListener(WeShopOrderDetailPage.this)
                            : new OrderDetailSecondaryClickListener(WeShopOrderDetailPage.this, action));
                    buttons.addView(button);
                }
            }
        });
    }

    public static BaseActivity getActivity(WeShopOrderDetailPage p) {
        return p.activity;
    }

    public static OrderDetail getDetail(WeShopOrderDetailPage p) {
        return p.detail;
    }

    public static void setDetail(WeShopOrderDetailPage p, OrderDetail detail) {
        p.detail = detail;
    }

    public static Runnable getLoader(WeShopOrderDetailPage p) {
        return p.loader;
    }

    public static Handler getUiHandler(WeShopOrderDetailPage p) {
        return p.handler;
    }

    public static void showMessage(WeShopOrderDetailPage p, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.btn_ok, new DetailDialogDismissListener(p)).show();
    }
}

/*
 * Builds the user centre in code. It has a header with the avatar and a refresh icon, a loading
 * text, five order-state cells with hidden count labels, entry buttons, and a layout for suggested
 * products. Loading is done by the tasks started in bind and reload, each given this view. They
 * reach the widgets and info through the static getters and post back with getHandler. bind must
 * run before the refresh icon is tapped. currentAction is kept here so listeners can share it
 * through setCurrentAction and getCurrentAction.
 */
package cn.ralrotra.client3350328.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import unnamed.UserInfoActionClickListener;
import unnamed.AvatarLoadTask;
import unnamed.AvatarResult;
import unnamed.FeedItem;
import unnamed.FilterType6ClickListener;
import unnamed.FilterType3ClickListener;
import unnamed.FilterType4ClickListener;
import unnamed.FilterType5ClickListener;
import unnamed.FilterType8ClickListener;
import unnamed.OpenOptionListClickListener;
import unnamed.OrderCountLoader;
import unnamed.ProductClickListener;
import unnamed.ProgressAnimationTask;
import unnamed.FriendDynamicClickListener;
import unnamed.UserInfoResultListener;

/**
 * The user centre (type 260): the avatar, my orders by state with their counts, my home page,
 * coupons and cart, friends, settings (and logout), and the products it suggests; the refresh
 * icon turns while the counts load anew, as they do when an order screen returns.
 */
public class WeShopUserInfoView extends LinearLayout {
    private BaseActivity activity;
    private AvatarResult userInfo;
    private AvatarResult.Info info;
    private String hideAccountFlag;
    /**
     * Written by setCurrentAction or setActionType, which do the same, and read by
     * getCurrentAction; it starts at 0.
     */
    private int currentAction;
    private final Handler handler = new Handler();
    private final ImageView avatarView, refreshIcon;
    private final TextView loadingView;
    /**
     * One count label per order state, in the order of the labels below; getFirstCountView to
     * getFifthCountView return indexes 0 to 4.
     */
    private final TextView[] counts = new TextView[5];
    private final LinearLayout contentLayout;

    public WeShopUserInfoView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        avatarView = new ImageView(context);
        header.addView(avatarView);
        refreshIcon = new ImageView(context);
        refreshIcon.setImageResource(R.drawable.menu_icon_refresh);
        header.addView(refreshIcon);
        addView(header);
        loadingView = new TextView(context);
        loadingView.setText(R.string.loading);
        addView(loadingView);
        LinearLayout orders = new LinearLayout(context);
        // Listeners and labels are matched by index, so both arrays must keep the same order and
        // hold five entries for the loop.
        View.OnClickListener[] filters = {new FilterType6ClickListener(this), new FilterType3ClickListener(this), new FilterType4ClickListener(this),
                new FilterType5ClickListener(this), new FilterType8ClickListener(this)};
        int[] labels = {R.string.order_state_unpaid, R.string.order_state_paid, R.string.order_state_shipped, R.string.order_state_finished, R.string.order_state_argued};
        for (int i = 0; i < 5; i++) {
            LinearLayout state = new LinearLayout(context);
            state.setOrientation(VERTICAL);
            TextView label = new TextView(context);
            label.setText(labels[i]);
            state.addView(label);
            counts[i] = new TextView(context);
            counts[i].setTextColor(getResources().getColor(R.color.orange));
            // Counts start hidden; code that reaches them through the getters decides when they
            // show.
            counts[i].setVisibility(GONE);
            state.addView(counts[i]);
            state.setOnClickListener(filters[i]);
            // Zero width with weight 1 gives the five cells equal shares of the row.
            orders.addView(state, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(orders);
        // The numbers given to UserInfoActionClickListener are passed on unchanged; each entry
        // call appends its button, so these show under the order row in this order.
        entry(R.string.user_home).setOnClickListener(new UserInfoActionClickListener(this, 200009));
        entry(R.string.user_coupons).setOnClickListener(new UserInfoActionClickListener(this, 250));
        entry(R.string.kw_cart).setOnClickListener(new UserInfoActionClickListener(this, 21));
        entry(R.string.user_friends).setOnClickListener(new FriendDynamicClickListener(this));
        entry(R.string.options).setOnClickListener(new OpenOptionListClickListener(this));
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(VERTICAL);
        addView(contentLayout);
    }

    /**
     * Every call adds its button to this view at once, so the order of calls is the layout order,
     * and contentLayout, added after the last, sits at the bottom.
     */
    private Button entry(int text) {
        Button entry = new Button(getContext());
        entry.setText(text);
        addView(entry);
        return entry;
    }

    /** Shows the user centre loaded; plusParams is the HideAccount flag for the settings ("1" or "0"). */
    public void bind(BaseActivity activity, AvatarResult userInfo, String plusParams) {
        this.activity = activity;
        this.userInfo = userInfo;
        // String.valueOf turns a null plusParams into the text null, so the stored flag is never
        // null.
        hideAccountFlag = String.valueOf(plusParams);
        // userInfo and its info must not be null, since info.content is read just below.
        info = userInfo.info;
        activity.resultCallback = new UserInfoResultListener(this);
        refreshIcon.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                reload(WeShopUserInfoView.this);
            }
        });
        // The avatar loads on its own thread, alongside the count load that reload starts.
        new Thread(new AvatarLoadTask(this)).start();
        if (info.content == null)
            contentLayout.setVisibility(GONE);
        else
            showContent(info.content, info.content.items);
        // The counts are always loaded once on bind, with the icon turning just as after a tap.
        reload(this);
    }

    /** The suggested products, one tile each. */
    public void showContent(AvatarResult.Content content, List<FeedItem> items) {
        // Old tiles are removed first, so a repeated call replaces the products rather than adding
        // to them.
        contentLayout.removeAllViews();
        for (FeedItem item : items) {
            // item.section and its products must not be null; an empty product list is skipped
            // instead of failing at get(0), and only the first product's title is shown.
            if (item.section.products.isEmpty())
                continue;
            TextView tile = new TextView(getContext());
            tile.setText(item.section.products.get(0).title);
            tile.setPadding(16, 16, 16, 16);
            tile.setOnClickListener(new ProductClickListener(this, item));
            contentLayout.addView(tile);
        }
    }

    /** Loads the order counts anew, the refresh icon turning once. */
    public static void reload(WeShopUserInfoView v) {
        // 360 and 30 are passed to ProgressAnimationTask as they are; it turns the icon through
        // animateStep.
        new ProgressAnimationTask(v).execute(360, 30);
        new Thread(new OrderCountLoader(v)).start();
    }

    public static void animateStep(WeShopUserInfoView v, int angle) {
        // Adds to the present rotation instead of setting it, so steps build up: twelve steps of
        // 30 turn the icon 360 degrees from where it was.
        v.refreshIcon.setRotation(v.refreshIcon.getRotation() + angle);
    }

    public static BaseActivity getActivity(WeShopUserInfoView v) {
        return v.activity;
    }

    public static Handler getHandler(WeShopUserInfoView v) {
        return v.handler;
    }

    /** Shows a message; it may be called from any thread. */
    public static void showError(final WeShopUserInfoView v, final BaseActivity activity, final String message) {
        // Posting to the handler shows the dialog on the thread that built the view, so a worker
        // thread may call this directly.
        v.handler.post(new Runnable() {
            public void run() {
                // With a null listener the OK button only closes the dialog.
                new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.btn_ok, null).show();
            }
        });
    }

    public static void setCurrentAction(WeShopUserInfoView v, int action) {
        v.currentAction = action;
    }

    /**
     * Does the same as setCurrentAction.
     */
    public static void setActionType(WeShopUserInfoView v, int action) {
        setCurrentAction(v, action);
    }

    public static int getCurrentAction(WeShopUserInfoView v) {
        return v.currentAction;
    }

    public static AvatarResult.Info getInfo(WeShopUserInfoView v) {
        return v.info;
    }

    public static void setInfo(WeShopUserInfoView v, AvatarResult.Info info) {
        v.info = info;
    }

    public static View getContentLayout(WeShopUserInfoView v) {
        return v.contentLayout;
    }

    public static AvatarResult getUserInfo(WeShopUserInfoView v) {
        return v.userInfo;
    }

    public static ImageView getAvatarView(WeShopUserInfoView v) {
        return v.avatarView;
    }

    public static View getLoadingView(WeShopUserInfoView v) {
        return v.loadingView;
    }

    public static TextView getFirstCountView(WeShopUserInfoView v) {
        return v.counts[0];
    }

    public static TextView getSecondCountView(WeShopUserInfoView v) {
        return v.counts[1];
    }

    public static TextView getThirdCountView(WeShopUserInfoView v) {
        return v.counts[2];
    }

    public static TextView getFourthCountView(WeShopUserInfoView v) {
        return v.counts[3];
    }

    public static TextView getFifthCountView(WeShopUserInfoView v) {
        return v.counts[4];
    }

    public static String getHideAccountFlag(WeShopUserInfoView v) {
        return v.hideAccountFlag;
    }
}

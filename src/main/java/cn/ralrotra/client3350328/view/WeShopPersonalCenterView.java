/*
 * Shows a personal-centre list built from HomePageData, with a loading label and a query row above
 * it. bindData stores the activity and action, shows the first data, and installs a refresh
 * callback on the activity. That callback reloads only when needRefresh has been set, then clears
 * the flag. refresh fetches on a new thread and posts show back through the handler, and the query
 * button starts PersonalCenterLoader on its own thread. The State object and the views are handed
 * to those helper classes through static getters.
 */
package cn.ralrotra.client3350328.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.HomePageData;
import unnamed.PersonalCenterAdapter;
import unnamed.PersonalCenterHider;
import unnamed.PersonalCenterLoader;
import unnamed.PersonalCenterRefresher;
import unnamed.QueryResult;
import unnamed.RefreshCallback;

/**
 * A personal centre (type 200009; the action's parameters name the user, else oneself): the user's
 * header and banner, the rows; a query about the user counts and says what it found; after a row's
 * screen it loads anew.
 */
public class WeShopPersonalCenterView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem action;
    private final Handler handler = new Handler();
    /**
     * One State object for the view's whole life, shared with the helper classes through getState.
     */
    private final State state = new State();
    private boolean needRefresh;
    private final TextView loadingView, counterView, statusView;
    private final ListView list;

    /** The user shown, whether a query has come back, how many were made, and what the last one found. */
    public static final class State {
        public HomePageData.User user;
        public boolean finished;
        /**
         * The counter starts at 1, not 0.
         */
        public int counter = 1;
        public QueryResult.Data result;
    }

    public WeShopPersonalCenterView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        loadingView = new TextView(context);
        loadingView.setText(R.string.loading);
        addView(loadingView);
        LinearLayout query = new LinearLayout(context);
        Button ask = new Button(context);
        ask.setText(R.string.personal_query);
        ask.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Every tap starts a new thread, so taps in quick succession run loaders at the
                // same time.
                new Thread(new PersonalCenterLoader(WeShopPersonalCenterView.this)).start();
            }
        });
        query.addView(ask);
        counterView = new TextView(context);
        query.addView(counterView);
        statusView = new TextView(context);
        query.addView(statusView);
        addView(query);
        list = new ListView(context);
        // Height 0 with weight 1 gives the list the space left below the loading label and the
        // query row.
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void bindData(BaseActivity activity, ActionItem action, HomePageData data) {
        this.activity = activity;
        this.action = action;
        show(data);
        activity.refreshCallback = new RefreshCallback() {
            public void onRefresh() {
                // The flag is cleared whether or not a refresh was posted, so each
                // setNeedRefresh(true) yields at most one reload.
                if (needRefresh)
                    handler.post(new PersonalCenterRefresher(WeShopPersonalCenterView.this));
                needRefresh = false;
            }
        };
    }

    private void show(HomePageData data) {
        state.user = data.user;
        list.setAdapter(new PersonalCenterAdapter(this, activity, data));
        // Posted rather than run directly, so the hider runs on a later turn of the message loop,
        // after the adapter is in place.
        handler.post(new PersonalCenterHider(this));
    }

    /** Loads the personal centre anew. */
    public static void refresh(final WeShopPersonalCenterView v) {
        // The loading label is shown before the fetch starts.
        v.loadingView.setVisibility(VISIBLE);
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The action's parameter is passed with fixed arguments 1 and 20.
                    final HomePageData data = ApiClient.getHomePage(v.activity, v.action.actionParam, 1, 20);
                    // On a failed status or an exception nothing is posted, so the old list stays
                    // and the loading label stays visible.
                    if (data.statusInfo.success) {
                        v.handler.post(new Runnable() {
                            public void run() {
                                // show sets an adapter, so it must run on the UI thread through
                                // the handler.
                                v.show(data);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static void setNeedRefresh(WeShopPersonalCenterView v, boolean needRefresh) {
        v.needRefresh = needRefresh;
    }

    public static BaseActivity getActivity(WeShopPersonalCenterView v) {
        return v.activity;
    }

    public static Handler getUiHandler(WeShopPersonalCenterView v) {
        return v.handler;
    }

    public static View getLoadingView(WeShopPersonalCenterView v) {
        return v.loadingView;
    }

    public static TextView getCounterView(WeShopPersonalCenterView v) {
        return v.counterView;
    }

    public static TextView getStatusView(WeShopPersonalCenterView v) {
        return v.statusView;
    }

    public static State getState(WeShopPersonalCenterView v) {
        return v.state;
    }
}

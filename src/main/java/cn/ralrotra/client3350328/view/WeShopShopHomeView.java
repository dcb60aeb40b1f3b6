/*
 * Shows a shop's products in a list, two per row, through a ShopHomeAdapter. bind sets the title
 * and adapter and gives the activity a load callback that starts a refresh on a new thread.
 * refresh fetches the page on that thread and posts the new rows to the handler, so the adapter
 * only changes on the UI thread. bind must run first, since refresh reads the activity, action
 * item and adapter that it stores.
 */
package cn.ralrotra.client3350328.view;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3350328.BaseActivity;
import unnamed.ActionItem;
import unnamed.HttpHelper;
import unnamed.LoadCallback;
import unnamed.ServerConfig;
import unnamed.ShopHomeAdapter;
import unnamed.ShopHomeRefreshTask;
import unnamed.ShopHomeResult;
import unnamed.ShopItemPair;

/** A shop's home: its products two a row; the side menu's refresh loads them anew. */
public class WeShopShopHomeView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    private ShopHomeAdapter adapter;
    private final ListView list;
    private final Handler handler = new Handler();

    public WeShopShopHomeView(Context context) {
        super(context);
        list = new ListView(context);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void bind(BaseActivity activity, ActionItem actionItem, ShopHomeResult result) {
        this.activity = activity;
        this.actionItem = actionItem;
        // An empty title leaves the activity's title bar as it was; title must not be null, since
        // its length is read.
        if (result.title.length() > 0)
            activity.setTitleBar(result.title, null);
        adapter = new ShopHomeAdapter(this, activity, pairs(result));
        list.setAdapter(adapter);
        activity.loadCallback = new LoadCallback() {
            public void perform() {
                new Thread(new ShopHomeRefreshTask(WeShopShopHomeView.this)).start();
            }
        };
    }

    /**
     * Pairs products in order: five products give indexes 0 and 1, 2 and 3, then 4 alone, so three
     * pairs, the last with second null. An empty list gives no pairs.
     */
    private ArrayList<ShopItemPair> pairs(ShopHomeResult result) {
        ArrayList<ShopItemPair> pairs = new ArrayList<ShopItemPair>();
        for (int i = 0; i < result.products.size(); i += 2) {
            ShopItemPair pair = new ShopItemPair(this);
            pair.first = result.products.get(i);
            pair.second = i + 1 < result.products.size() ? result.products.get(i + 1) : null;
            pairs.add(pair);
        }
        return pairs;
    }

    /** Loads the shop's home anew, on the calling thread, and shows it. */
    public static void refresh(final WeShopShopHomeView v) {
        try {
            // The URL is the base URL, the wsindex path with the configured extension, then the
            // action item's actionParam followed by the common parameters; 0, true and false are
            // passed to HttpHelper as they are.
            final ShopHomeResult result = new ShopHomeResult(HttpHelper.get(v.activity, ServerConfig.getBaseUrl(v.activity, "") + "/weshop/shop/wsindex."
                    + ServerConfig.extension + "?" + v.actionItem.actionParam + ServerConfig.getCommonParams(v.activity), 0, true, false));
            // An unsuccessful status changes nothing and shows no message, so the old rows stay.
            if (result.status.success) {
                v.handler.post(new Runnable() {
                    public void run() {
                        // The items are replaced and the list told in the same posted runnable, so
                        // the list never draws new items it has not been told about.
                        v.adapter.setItems(v.pairs(result));
                        v.adapter.notifyDataSetChanged();
                    }
                });
            }
        } catch (Exception e) {
            // Network or parse errors are only printed, and the screen keeps its rows.
            e.printStackTrace();
        }
    }

    public static int getScreenWidth(WeShopShopHomeView v) {
        return v.activity.screenWidth;
    }
}

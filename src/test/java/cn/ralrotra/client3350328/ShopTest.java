/*
 * Opens a shop's home both as a full screen, by running its action, and embedded, by running
 * ShopHomeLoadTask into a host container. Products are shown two to a row, so the adapter's count
 * is the number of rows and not the number of products. The test then adds a product to the
 * server's state and reloads to see the gap at the end filled, and it asks for a shop that is not
 * there to reach the failure dialog.
 */
package cn.ralrotra.client3350328;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.ralrotra.client3350328.view.WeShopShopHomeView;
import unnamed.ActionItem;
import unnamed.PlaybackHelper;
import unnamed.ShopHomeLoadTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A shop's home, against the stand-in. */
public class ShopTest extends AppTest {
    /**
     * Action type 200010 with shopId 3 in extraParams selects shop 3 in the server's state.
     */
    private static ActionItem shop() {
        ActionItem shop = new ActionItem();
        shop.actionType = 200010;
        shop.extraParams = "&shopId=3";
        return shop;
    }

    /**
     * The product list is the first child of the shop home view.
     */
    private static ListView grid(View shopHome) {
        return (ListView) ((WeShopShopHomeView) shopHome).getChildAt(0);
    }

    /** Job 7: the shop's products two a row, as a screen and embedded; a product opens its item page; the menu's refresh loads it anew. */
    @Test
    public void shopHomeShowsProductsOpensItemAndRefreshes() throws Exception {
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
        PlaybackHelper.runAction(from, shop(), null);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, startedBy(from).intent).setup().get();
        ListView grid = grid(activity.container.getChildAt(0));
        assertEquals("旗舰店", activity.titleView.getText().toString());
        // Two rows, with the second half of row 1 INVISIBLE, means three products: the last row
        // holds only one.
        assertEquals(2, grid.getAdapter().getCount());
        View row = grid.getAdapter().getView(1, null, grid);
        assertEquals("帽子", ((TextView) row.findViewById(R.id.shop_home_first_title)).getText().toString());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.shop_home_second_layout).getVisibility());
        row = grid.getAdapter().getView(0, null, grid);
        assertEquals("¥9.90", ((TextView) row.findViewById(R.id.shop_home_second_price)).getText().toString());
        // Tapping a product's half of a row starts its item page, which carries the item in the
        // WeShopItemInfo extra.
        row.findViewById(R.id.shop_home_second_layout).performClick();
        assertTrue(startedBy(activity).intent.hasExtra("WeShopItemInfo"));

        // A fourth product fills the empty half of row 1 without adding a row, so the count stays
        // 2 while that half becomes VISIBLE.
        server.state.getJSONObject("shops").getJSONObject("3").getJSONArray("Items").put(new JSONObject().put("Title", "围巾").put("Price", "39").put("Images", new org.json.JSONArray().put(new JSONObject().put("Url", "img/w1.png"))));
        activity.reload();
        waitFor(() -> grid.getAdapter().getCount() == 2 && ((ListView) grid).getAdapter().getView(1, null, grid)
                .findViewById(R.id.shop_home_second_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, grid.getAdapter().getView(1, null, grid).findViewById(R.id.shop_home_second_layout).getVisibility());

        ActionItem embedded = shop();
        // For the embedded load, the shop is also given through actionParam.
        embedded.actionParam = "shopId=3";
        new ShopHomeLoadTask(from, embedded, -1, null, from.container, new RelativeLayout.LayoutParams(-1, -1)).execute();
        waitFor(() -> from.container.getChildCount() > 0);
        assertEquals(2, grid(from.container.getChildAt(0)).getAdapter().getCount());

        // Shop 9 is not in the server's state, so the task shows the missing-shop dialog. Here the
        // layout params are null.
        embedded.actionParam = "shopId=9";
        new ShopHomeLoadTask(from, embedded, -1, null, from.container, null).execute();
        waitFor(() -> latestAlert() != null);
        assertEquals("店铺不存在", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
    }
}

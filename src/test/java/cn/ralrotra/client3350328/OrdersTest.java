/*
 * Tests of the shop's order screens for the logged-in demo user: the paged order list filtered by
 * state (WeShopMyOrderView), order actions and the dispute form (WeShopArgueActivity), the order
 * detail, parcel tracking (WeShopLogisticView) and the purchase finish page (WeShopFinishView).
 * Screens open from home entries or from ActionItem intents. Their data comes from the server's
 * orders array for the demo user, which tests edit in place before or between loads. A child
 * screen reports a change to its parent with result code 60235, and the list or detail then loads
 * again. Rows are found by position through row, which waits until the row is laid out.
 */
package cn.ralrotra.client3350328;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3350328.view.WeShopFinishView;
import cn.ralrotra.client3350328.view.WeShopLogisticView;
import cn.ralrotra.client3350328.view.WeShopMyOrderView;
import unnamed.ActionItem;
import unnamed.PlaybackHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders, their detail, parcels, dispute and the end of a purchase, for a user logged in on the stand-in. */
public class OrdersTest extends LoggedInTest {
    /**
     * The order list is the ListView of the WeShopMyOrderView that fills the activity's container.
     */
    private static ListView list(BaseActivity activity) {
        ListView list = WeShopMyOrderView.getOrderListView((WeShopMyOrderView) activity.container.getChildAt(0));
        return list;
    }

    /**
     * A ListView has children only for its visible rows, and child 0 is the first visible one, so
     * the position is offset by getFirstVisiblePosition; the wait covers rows not yet laid out.
     */
    private static View row(ListView list, int position) throws Exception {
        waitFor(() -> list.getChildAt(position - list.getFirstVisiblePosition()) != null);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /**
     * The demo user's order at this index on the server; edits to it are what the next load
     * returns.
     */
    private JSONObject order(int index) throws Exception {
        return server.state.getJSONObject("orders").getJSONArray("demo").getJSONObject(index);
    }

    /** Job 1: 20 orders a page, the next as the end shows; a state's entry shows only those orders; a list the server refuses shows its message, not the loading text. */
    @Test
    public void ordersPageAndFilterByState() throws Exception {
        // Dropping the session makes the server refuse the list. The alert shows the refusal, and
        // the loading view must be hidden rather than left showing.
        server.state.getJSONObject("sessions").remove("test-login");
        BaseActivity refused = openFromHome("我的订单");
        waitFor(() -> latestAlert() != null);
        assertEquals("请先登录", shadowOf(latestAlert()).getMessage().toString());
        assertEquals(View.GONE, WeShopMyOrderView.getLoadingView((WeShopMyOrderView) refused.container.getChildAt(0)).getVisibility());
        loginDemo();
        JSONArray orders = server.state.getJSONObject("orders").getJSONArray("demo");
        // Three orders plus 22 copies of order 2 with IDs 2000 to 2021 make 25: a first page of 20
        // and a second of 5.
        for (int i = 0; i < 22; i++) {
            orders.put(new JSONObject(order(2).toString()).put("ID", 2000 + i));
        }
        ListView list = list(openFromHome("我的订单"));
        waitFor(() -> list.getAdapter() != null);
        assertEquals(20, list.getAdapter().getCount());
        // Selecting row 19, the last of the first page, brings the end into view and loads the
        // next page, so the count grows from 20 to 25.
        list.setSelection(19);
        waitFor(() -> list.getAdapter().getCount() == 25);
        assertEquals(25, list.getAdapter().getCount());

        // This state's entry shows only the orders in that state, here one.
        ListView shipped = list(openFromHome("待收货"));
        waitFor(() -> shipped.getAdapter() != null);
        assertEquals(1, shipped.getAdapter().getCount());
        View row = row(shipped, 0);
        // The row shows the product name, the price with ¥ and two decimals, and the item count.
        assertEquals("袜子", text(row, R.id.order_item_product_name));
        assertEquals("¥29.70", text(row, R.id.order_item_price_text));
        assertEquals("共1件商品", text(row, R.id.order_item_count_text));
    }

    /** Job 2: the first action runs at once, the second after a confirm (a dispute with a reason, refused empty); the list loads anew with the order's new state; a row opens the detail. */
    @Test
    public void orderActionsDisputeAndReload() throws Exception {
        BaseActivity activity = openFromHome("我的订单");
        ListView list = list(activity);
        View row = row(list, 0);
        // The first action runs without a confirm; its intent carries ActionParam toUID=9.
        row.findViewById(R.id.order_item_first_action).performClick();
        assertEquals("toUID=9", startedBy(activity).intent.getStringExtra("ActionParam"));

        // The second action asks for a confirm first; its positive button opens the dispute form.
        row.findViewById(R.id.order_item_second_action).performClick();
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent argue = startedBy(activity).intent;
        assertEquals(WeShopArgueActivity.class.getName(), argue.getComponent().getClassName());
        WeShopArgueActivity dispute = Robolectric.buildActivity(WeShopArgueActivity.class, argue).setup().get();
        // Sending with an empty reason is refused with a toast.
        withText(dispute.container, dispute.getString(R.string.send)).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请写下投诉的理由", ShadowToast.getTextOfLatestToast());
        WeShopArgueActivity.getMessageInput(dispute).setText("不想要了");
        // With the server stopped, sending fails with a toast, and the form stays open so the
        // reason is kept.
        server.stop();
        // The toast is reset so the wait below sees a new one, not the empty-reason toast.
        ShadowToast.reset();
        withText(dispute.container, dispute.getString(R.string.send)).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getLatestToast() != null && !dispute.isFinishing());
        startServer();
        loginDemo();
        // The retry runs after the server is back and the user is logged in again.
        withText(dispute.container, dispute.getString(R.string.send)).performClick();
        waitFor(dispute::isFinishing);
        // On success the form finishes with result code 60235, and the server's order 0 is now in
        // the argued state.
        assertEquals(60235, shadowOf(dispute).getResultCode());
        assertEquals("argued", order(0).getString("State"));

        // Passing that result to the list makes it reload. It still has three orders, order 0's
        // subtitle shows the dispute text, and its first action is hidden.
        shadowOf(activity).receiveResult(argue, 60235, null);
        waitFor(() -> list.getAdapter().getCount() == 3 && "投诉中".equals(((android.widget.TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.order_item_subtitle)).getText().toString()));
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.order_item_first_action).getVisibility());

        // A row click opens the detail, with an ActionItem of action type 242.
        row(list, 1).performClick();
        Intent detail = startedBy(activity).intent;
        assertEquals(242, ((ActionItem) detail.getSerializableExtra("ActionItem")).actionType);
    }

    /** Job 3: an order's goods and summary, its actions; goods open their item; the detail loads anew when an action changes the order. */
    @Test
    public void orderDetailShowsGoodsSummaryActionsAndReloads() throws Exception {
        BaseActivity orders = openFromHome("待收货");
        // Opens the detail of the one shipped order, which is order 1 on the server, so the edit
        // below changes what it shows.
        row(list(orders), 0).performClick();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, startedBy(orders).intent).setup().get();
        // The goods list is the page's first child; its rows are the goods and then a summary row.
        ListView goods = (ListView) ((ViewGroup) activity.container.getChildAt(0)).getChildAt(0);
        waitFor(() -> goods.getAdapter() != null);
        View line = row(goods, 0);
        assertEquals("赠品", text(line, R.id.tv_pre_title));
        assertEquals("数量：3", text(line, R.id.tv_quantity));
        assertEquals("查看物流", text(line, R.id.btn_operate_2));
        View summary = row(goods, 1);
        assertEquals("¥29.70", text(summary, R.id.tv_total));
        assertEquals("已发货", text(summary, R.id.tv_state));
        View page = activity.container.getChildAt(0);
        // The order's actions are found on the page by their text.
        assertTrue(withText(page, "确认收货") != null && withText(page, "申请退款") != null);

        // A goods row opens its item with a WeShopItemInfo extra.
        line.performClick();
        assertTrue(startedBy(activity).intent.hasExtra("WeShopItemInfo"));
        withText(page, "申请退款").performClick();
        Intent refund = startedBy(activity).intent;
        assertEquals(WeShopArgueActivity.class.getName(), refund.getComponent().getClassName());
        // Edits the order on the server as the refund would, then passes result 60235. The detail
        // reloads, the summary state adds the message after the dispute text, and the refund
        // action is gone.
        order(1).put("State", "argued").put("Message", "少了一双");
        shadowOf(activity).receiveResult(refund, 60235, null);
        waitFor(() -> "投诉中：少了一双".equals(text(goods.getAdapter().getView(1, null, goods), R.id.tv_state)));
        assertEquals("投诉中：少了一双", text(goods.getAdapter().getView(1, null, goods), R.id.tv_state));
        assertFalse(withText(page, "申请退款") != null);
    }

    /** Job 4: an order's parcels: the first's dated steps and the time since its latest (10 minutes ago), another picked, whose steps a week apart, and a week ago, each show their own date. */
    @Test
    public void parcelsShowDatedSteps() throws Exception {
        // Times use the server's pattern. Parcel 1's latest step is set to 10 minutes ago, so the
        // label reads 0 days 0 hours.
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        order(1).getJSONArray("Parcels").getJSONObject(0).getJSONArray("Steps").getJSONObject(2)
                .put("Time", format.format(new java.util.Date(System.currentTimeMillis() - 600000)));
        // Seven days of 86400000 ms before now.
        String weekAgo = format.format(new java.util.Date(System.currentTimeMillis() - 7 * 86400000L));
        // Parcel 2 gets two more steps, on different days from each other.
        order(1).getJSONArray("Parcels").getJSONObject(1).getJSONArray("Steps").put(new JSONObject().put("Time", "2026-12-02 18:00:00").put("Status", "转运中"))
                .put(new JSONObject().put("Time", weekAgo).put("Status", "派送中"));
        // Runs action type 244 with OID=1002 through PlaybackHelper from an empty BaseActivity;
        // the intent it starts opens the parcels screen.
        ActionItem track = new ActionItem();
        track.actionType = 244;
        track.actionParam = "OID=1002";
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
        PlaybackHelper.runAction(from, track, null);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, startedBy(from).intent).setup().get();
        WeShopLogisticView view = (WeShopLogisticView) activity.container.getChildAt(0);
        // The steps list is the view's third child.
        ListView steps = (ListView) view.getChildAt(2);
        waitFor(() -> steps.getAdapter().getCount() == 3);
        // The first row shows month-day and time, and the second row hides its date column.
        assertEquals("12-10", text(row(steps, 0), R.id.item_time_date));
        assertEquals("09:00", text(row(steps, 0), R.id.item_time));
        assertEquals(View.GONE, row(steps, 1).findViewById(R.id.item_time_date).getVisibility());
        assertEquals("最近一次更新在0天0小时前", WeShopLogisticView.getDaysLabel(view).getText().toString());

        // Picking parcel 2 loads its steps, and its tab is then disabled as the current one.
        withText(WeShopLogisticView.getTypeContainer(view), "包裹2").performClick();
        waitFor(() -> "转运中".equals(text(steps.getAdapter().getView(1, null, steps), R.id.ststus)));
        assertEquals("已揽收", text(row(steps, 0), R.id.ststus));
        assertEquals("12-02", text(steps.getAdapter().getView(1, null, steps), R.id.item_time_date));
        // substring(5, 10) of "yyyy-MM-dd HH:mm:ss" is "MM-dd", the month-day form that rows show.
        assertEquals(weekAgo.substring(5, 10), text(steps.getAdapter().getView(2, null, steps), R.id.item_time_date));
        assertFalse(withText(WeShopLogisticView.getTypeContainer(view), "包裹2").isEnabled());
    }

    /** Job 5: the end of a purchase says whether it went through, reports back on the back key, and returns to the home. */
    @Test
    public void finishPageReportsBackAndGoesHome() throws Exception {
        // Action type 200003 with buyok true opens the finish page in its success form.
        ActionItem done = new ActionItem();
        done.actionType = 200003;
        Intent intent = new Intent().putExtra("ActionItem", done).putExtra("buyok", true);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        WeShopFinishView view = (WeShopFinishView) activity.container.getChildAt(0);
        assertTrue(withText(view, "购买成功") != null);
        // The home button starts main with FLAG_ACTIVITY_CLEAR_TOP, which returns to an existing
        // home instead of stacking a new one.
        withText(view, activity.getString(R.string.menu_home)).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The back key sets result code 1 for the caller.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(activity).getResultCode());
    }
}

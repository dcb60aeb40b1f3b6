/*
 * Tests the two order pages for the logged-in demo user against the local AppServer: buy-now from
 * an item page, and checkout of ticked cart lines. Each page is built from the intent its parent
 * started, and results from the receiver book and editor are handed back with receiveResult. The
 * server re-prices the total after every change of quantity or receiver, so tests wait for the
 * expected total text before asserting. Tests set prices, stock, freight and coupons by editing
 * server.state, then read back the orders, carts and payment info the server made.
 */
package cn.ralrotra.client3350328;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;
import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;
import unnamed.ActionItem;
import unnamed.PlaybackHelper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Buying an item now, for a user logged in on the stand-in. */
public class CheckoutTest extends LoggedInTest {
    /**
     * getLatestDialog can return a loading dialog; ProgressDialog is filtered out so checks see
     * the count, coupon or alert dialog instead.
     */
    private static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof ProgressDialog ? null : dialog;
    }

    /** The buy-now page, from the item page's buy button. */
    private WeShopOrderSubmitView buyNow() throws Exception {
        // An ActionItem with actionType 20 and ItemID=1 is what runAction turns into the item page
        // of item 1.
        ActionItem item = new ActionItem();
        item.actionType = 20;
        item.actionParam = "ItemID=1";
        // A bare BaseActivity serves only as the caller, so the activity it starts can be built.
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
        PlaybackHelper.runAction(from, item, null);
        BaseActivity page = Robolectric.buildActivity(BaseActivity.class, startedBy(from).intent).setup().get();
        // The buy button is found by its label, item_buy, under the item page's screen.
        withText(page.container.getChildAt(0), page.getString(R.string.item_buy)).performClick();
        BaseActivity buy = Robolectric.buildActivity(BaseActivity.class, startedBy(page).intent).setup().get();
        WeShopOrderSubmitView view = (WeShopOrderSubmitView) buy.container.getChildAt(0);
        // The order page has loaded and been priced once its total is non-empty.
        waitFor(() -> WeShopOrderSubmitView.getTotalView(view).getText().length() > 0);
        return view;
    }

    /** Job 6: buy now: the receiver and total (the shop's freight to the receiver, its promotion); the item's stock; the quantity re-priced by the server, and the long-pressed count priced and ordered; another receiver re-priced with its city's freight; a coupon; submit makes the order, with its comment, coupon and freight, and opens its payment; the coupon is used up, and an order without one bills the page's total, its shop's promotion taken off. */
    @Test
    public void buyNowQuantityCouponAndSubmit() throws Exception {
        // Stock 7 becomes the count dialog's limit; 12 is the freight shop 3 charges for region
        // key 1101, which the first total includes.
        server.state.getJSONObject("items").getJSONObject("1").getJSONObject("Item").put("Stock", 7);
        server.state.getJSONObject("shops").getJSONObject("3").getJSONObject("Freight").put("1101", "12");
        WeShopOrderSubmitView view = buyNow();
        assertEquals("张三", WeShopOrderSubmitView.getReceiverNameView(view).getText().toString());
        // At one unit the total is 201.00; each extra unit adds 199.00, giving 400.00 for two and
        // 599.00 for three.
        assertEquals("¥201.00", WeShopOrderSubmitView.getTotalView(view).getText().toString());

        // The count dialog shows the stock and a MyRange with + and −; OK sends the new count to
        // the server, which re-prices the page.
        WeShopOrderSubmitView.getCountView(view).performClick();
        Dialog count = WeShopOrderSubmitView.getCountDialog(view);
        assertEquals("7", ((TextView) count.findViewById(R.id.order_count_stock)).getText().toString());
        withText(count.findViewById(R.id.order_count_range), "+").performClick();
        count.findViewById(R.id.order_count_ok).performClick();
        waitFor(() -> "2".equals(WeShopOrderSubmitView.getCountView(view).getText().toString()));
        assertEquals("¥400.00", WeShopOrderSubmitView.getTotalView(view).getText().toString());
        // "+" and then Cancel: on reopening the range is back at 2, so Cancel drops the unsent
        // change.
        WeShopOrderSubmitView.getCountView(view).performClick();
        withText(count.findViewById(R.id.order_count_range), "+").performClick();
        count.findViewById(R.id.order_count_cancel).performClick();
        WeShopOrderSubmitView.getCountView(view).performClick();
        assertEquals(2, ((cn.ralrotra.client3350328.component.MyRange) count.findViewById(R.id.order_count_range)).getValue());
        count.findViewById(R.id.order_count_cancel).performClick();
        // A long press opens a second count dialog, worked through its button texts; its OK makes
        // the count 3, shown as "共3件".
        WeShopOrderSubmitView.getCountView(view).performLongClick();
        android.view.View box = latestDialog().findViewById(android.R.id.content);
        withText(box, "+").performClick();
        withText(box, view.getContext().getString(R.string.btn_ok)).performClick();
        assertEquals("共3件", WeShopOrderSubmitView.getCountView(view).getText().toString());
        assertEquals("¥599.00", WeShopOrderSubmitView.getTotalView(view).getText().toString());

        // Adds a Shanghai address (province 31, city 3101, district 310115) to the server's list,
        // so the book started next carries it at index 1.
        server.state.getJSONObject("receivers").getJSONArray("demo").put(new JSONObject().put("ID", 2).put("Province", 31).put("City", 3101).put("District", 310115)
                .put("Address", "淮海路2号").put("ReceiverName", "赵六").put("MobileNumber", "13900000000").put("PostCode", "200000").put("IsDefault", false));
        WeShopOrderSubmitView.getReceiverPanel(view).performClick();
        // The receiver panel starts the book with the current ReceiverInfo; the book is never
        // built, and its choice is returned with code 10002, as the book does on a name tap.
        Intent book = startedBy(WeShopOrderSubmitView.getActivity(view)).intent;
        unnamed.ReceiverAddress shanghai = ((unnamed.ReceiverInfo) book.getSerializableExtra("ReceiverInfo")).addresses.get(1);
        shadowOf(WeShopOrderSubmitView.getActivity(view)).receiveResult(book, 10002, new Intent().putExtra("ReceiverInfo", shanghai));
        // The new receiver's freight differs; the server's re-price moves the total from 599.00 to
        // 602.00.
        waitFor(() -> "¥602.00".equals(WeShopOrderSubmitView.getTotalView(view).getText().toString()));
        assertEquals("¥602.00", WeShopOrderSubmitView.getTotalView(view).getText().toString());

        WeShopOrderSubmitView.getCouponTextView(view).performClick();
        // The coupon dialog's list sits two levels under its content view; row 0 is the user's
        // coupon.
        ListView coupons = (ListView) ((ViewGroup) ((ViewGroup) latestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals("现金券10", ((TextView) coupons.getAdapter().getView(0, null, coupons)).getText().toString());
        shadowOf(coupons).performItemClick(0);
        assertEquals("10元现金券", WeShopOrderSubmitView.getCouponTextView(view).getText().toString());
        // Choosing the coupon changes its label but not the page total of 602.00; the order made
        // records Discount 10, and the payment bills 602.00.
        assertEquals("¥602.00", WeShopOrderSubmitView.getTotalView(view).getText().toString());

        WeShopOrderSubmitView.getCommentInput(view).setText("周末送");
        // Submitting makes the order on the server and starts WeShopPayActivity, with the new
        // order's ID as TID.
        withText(view, view.getContext().getString(R.string.order_submit)).performClick();
        Intent pay = startedBy(WeShopOrderSubmitView.getActivity(view)).intent;
        assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
        JSONArray orders = server.state.getJSONObject("orders").getJSONArray("demo");
        // The new order is the last one in the user's list on the server.
        JSONObject made = orders.getJSONObject(orders.length() - 1);
        assertEquals(pay.getStringExtra("TID"), String.valueOf(made.getInt("ID")));
        assertEquals(3, made.getJSONArray("Goods").getJSONObject(0).getInt("Quantity"));
        assertEquals("unpaid", made.getString("State"));
        assertEquals("周末送", made.getString("Remark"));
        assertEquals(10, made.getInt("Discount"));
        // getPayInfo asks the server for payment info; its payInfo string carries the trade number
        // and the fee.
        assertEquals("trade_no=" + made.getInt("ID") + "&total_fee=602.00", unnamed.ApiClient.getPayInfo(WeShopOrderSubmitView.getActivity(view), pay.getStringExtra("TID"), 1).payInfo);
        // A second buy-now shows that the coupon is used up: the dialog's first row is now the
        // no-coupon choice, and page and payment both bill 201.00 for one unit.
        WeShopOrderSubmitView again = buyNow();
        WeShopOrderSubmitView.getCouponTextView(again).performClick();
        ListView left = (ListView) ((ViewGroup) ((ViewGroup) latestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals("不使用优惠券", ((TextView) left.getAdapter().getView(0, null, left)).getText().toString());
        assertEquals("¥201.00", WeShopOrderSubmitView.getTotalView(again).getText().toString());
        withText(again, view.getContext().getString(R.string.order_submit)).performClick();
        String tid = startedBy(WeShopOrderSubmitView.getActivity(again)).intent.getStringExtra("TID");
        assertEquals("trade_no=" + tid + "&total_fee=201.00", unnamed.ApiClient.getPayInfo(WeShopOrderSubmitView.getActivity(again), tid, 1).payInfo);
    }

    /** Without a receiver, the submit is refused with the code's message; a receiver added from either order page shows its name and mobile, and the order goes to it, billed the cart page's total (its shop's promotion taken off). */
    @Test
    public void receiverAddedFromOrderPages() throws Exception {
        // An empty receiver list makes the page open with no receiver.
        server.state.getJSONObject("receivers").put("demo", new JSONArray());
        WeShopOrderSubmitView view = buyNow();
        withText(view, view.getContext().getString(R.string.order_submit)).performClick();
        waitFor(() -> latestDialog() instanceof AlertDialog);
        // Submitting with no receiver is refused with this alert, and no payment starts.
        assertEquals("请填写收货地址！", shadowOf((AlertDialog) latestDialog()).getMessage().toString());
        // The address hint opens the editor; addReceiver saves an address and hands the result
        // back, and the page then shows its name and mobile.
        WeShopOrderSubmitView.getAddressHintView(view).performClick();
        addReceiver(WeShopOrderSubmitView.getActivity(view));
        assertEquals("李四", WeShopOrderSubmitView.getReceiverNameView(view).getText().toString());
        assertEquals("13900000000", WeShopOrderSubmitView.getReceiverPhoneView(view).getText().toString());
        withText(view, view.getContext().getString(R.string.order_submit)).performClick();
        assertEquals(WeShopPayActivity.class.getName(), startedBy(WeShopOrderSubmitView.getActivity(view)).intent.getComponent().getClassName());

        // Empties the receivers again, so the cart's order page also opens without one.
        server.state.getJSONObject("receivers").put("demo", new JSONArray());
        BaseActivity order = orderFromCart();
        cn.ralrotra.client3350328.view.WeShopOrderCartView cartView = screenOf(order);
        cn.ralrotra.client3350328.view.WeShopOrderCartView.getReceiverHintView(cartView).performClick();
        addReceiver(order);
        assertEquals("收货人： 李四  13900000000", cn.ralrotra.client3350328.view.WeShopOrderCartView.getReceiverNameView(cartView).getText().toString());
        // The cart order, of the lines at rows 1 and 4, is billed 261.00 once the new receiver's
        // freight is priced.
        waitFor(() -> "¥261.00".equals(cn.ralrotra.client3350328.view.WeShopOrderCartView.getTotalView(cartView).getText().toString()));
        assertEquals("¥261.00", cn.ralrotra.client3350328.view.WeShopOrderCartView.getTotalView(cartView).getText().toString());
        withText(cartView, order.getString(R.string.order_submit)).performClick();
        String tids = startedBy(order).intent.getStringExtra("TIDs");
        // TIDs carries the orders' IDs; their payment bills the page total.
        assertEquals("trade_no=" + tids + "&total_fee=261.00", unnamed.ApiClient.getPayInfo(order, tids, 1).payInfo);
    }

    /** Fills the receiver editor that an order page opens, with the region the city picker would set, saves it and hands the result back to the page. */
    private static void addReceiver(BaseActivity page) throws Exception {
        // Takes the editor that the page has just started for a result, so this must run right
        // after the click that opens it.
        org.robolectric.shadows.ShadowActivity.IntentForResult adding = startedBy(page);
        BaseActivity editor = Robolectric.buildActivity(BaseActivity.class, adding.intent).setup().get();
        cn.ralrotra.client3350328.view.WeShopReceiverAddressAddView form = screenOf(editor);
        cn.ralrotra.client3350328.view.WeShopReceiverAddressAddView.getAddressEdit(form).setText("淮海路2号");
        cn.ralrotra.client3350328.view.WeShopReceiverAddressAddView.getNameEdit(form).setText("李四");
        cn.ralrotra.client3350328.view.WeShopReceiverAddressAddView.getMobileEdit(form).setText("13900000000");
        cn.ralrotra.client3350328.view.WeShopReceiverAddressAddView.getPostCodeEdit(form).setText("200000");
        // Sets the region fields on the form's ReceiverAddress directly, skipping the three-level
        // picker, so the save passes the region check.
        unnamed.ReceiverAddress region = cn.ralrotra.client3350328.view.WeShopReceiverAddressAddView.getReceiverInfo(form);
        region.province = 31;
        region.city = 3101;
        region.district = 310115;
        // The form's last child is save; the editor's own result code and intent are then handed
        // back unchanged.
        form.getChildAt(form.getChildCount() - 1).performClick();
        waitFor(editor::isFinishing);
        shadowOf(page).receiveResult(adding.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /** The order of the cart's ticked lines, from the cart's checkout. */
    private BaseActivity orderFromCart() throws Exception {
        BaseActivity cart = openFromHome("购物车");
        cn.ralrotra.client3350328.view.WeShopCartView view = (cn.ralrotra.client3350328.view.WeShopCartView) cart.container.getChildAt(0);
        waitFor(() -> cn.ralrotra.client3350328.view.WeShopCartView.getCartItems(view).size() == 5);
        // Checkout with nothing ticked is refused with a toast and starts nothing.
        withText(view, cart.getString(R.string.cart_checkout)).performClick();
        assertEquals("请先勾选商品", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ListView lines = cn.ralrotra.client3350328.view.WeShopCartView.getCartListView(view);
        // Ticks the first shop's line at row 1 and the second shop's line at row 4, so the order
        // spans two shops.
        lines.getAdapter().getView(1, null, lines).findViewById(R.id.cart_row).performClick();
        lines.getAdapter().getView(4, null, lines).findViewById(R.id.cart_row).performClick();
        withText(view, cart.getString(R.string.cart_checkout)).performClick();
        BaseActivity order = Robolectric.buildActivity(BaseActivity.class, startedBy(cart).intent).setup().get();
        // The order page is ready once its total is non-empty.
        waitFor(() -> cn.ralrotra.client3350328.view.WeShopOrderCartView.getTotalView((cn.ralrotra.client3350328.view.WeShopOrderCartView) order.container.getChildAt(0)).getText().length() > 0);
        return order;
    }

    /** Jobs 4 and 5: the order of the ticked lines by shop, with their counts and the freight of the receiver it opens with; a receiver elsewhere recalculates the freight by region; one of the user's coupons per shop; a shop that does not deliver to the receiver refuses the submit; else it makes an order a shop, with its items, seller, remark and coupon, the lines leave the cart, and the payment opens; a line's row reused for another line changes only that line's count. */
    @Test
    public void checkoutFromCart() throws Exception {
        // Sets the second owned coupon to 15; the coupon picked below for the first shop is
        // expected to carry this 15.
        server.state.getJSONObject("coupons").getJSONObject("demo").getJSONArray("Owned").getJSONObject(1).put("Amount", "15");
        BaseActivity activity = orderFromCart();
        cn.ralrotra.client3350328.view.WeShopOrderCartView view = (cn.ralrotra.client3350328.view.WeShopOrderCartView) activity.container.getChildAt(0);
        // The order screen holds its rows at child 4 (a header and one line for each of two shops)
        // and the remark box at child 5.
        ListView rows = (ListView) view.getChildAt(4);
        assertEquals(4, rows.getAdapter().getCount());
        assertEquals("旗舰店", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.ordercart_group_title)).getText().toString());
        assertEquals("1", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.ordercart_line_count)).getText().toString());
        // The opening receiver prices the order at 254.00; after the switch to city 3101 it is
        // 261.00, 7.00 more.
        waitFor(() -> "¥254.00".equals(cn.ralrotra.client3350328.view.WeShopOrderCartView.getTotalView(view).getText().toString()));
        assertEquals("¥254.00", cn.ralrotra.client3350328.view.WeShopOrderCartView.getTotalView(view).getText().toString());

        cn.ralrotra.client3350328.view.WeShopOrderCartView.getReceiverNameView(view).performClick();
        Intent book = startedBy(activity).intent;
        // Tapping the receiver name starts the book with actionType 210 and the current
        // ReceiverInfo.
        assertEquals(210, ((ActionItem) book.getSerializableExtra("ActionItem")).actionType);
        unnamed.ReceiverInfo info = (unnamed.ReceiverInfo) book.getSerializableExtra("ReceiverInfo");
        unnamed.ReceiverAddress chosen = info.addresses.get(0);
        // The chosen address gets ID 99 and city 3101, and the server's record gets ID 99 too, so
        // the server finds the address the page now sends.
        chosen.id = 99;
        chosen.city = 3101;
        server.state.getJSONObject("receivers").getJSONArray("demo").getJSONObject(0).put("ID", 99);
        shadowOf(activity).receiveResult(book, 10002, new Intent().putExtra("ReceiverInfo", chosen));
        waitFor(() -> "¥261.00".equals(cn.ralrotra.client3350328.view.WeShopOrderCartView.getTotalView(view).getText().toString()));
        assertEquals("¥261.00", cn.ralrotra.client3350328.view.WeShopOrderCartView.getTotalView(view).getText().toString());

        // Each shop header has its own coupon section; picking row 0 of its dialog sets that
        // shop's coupon label.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.ordercart_coupon_section).performClick();
        ListView coupons = (ListView) ((ViewGroup) latestDialog().findViewById(android.R.id.content)).getChildAt(0);
        shadowOf(coupons).performItemClick(0);
        assertEquals("15元现金券", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.ordercart_coupon_label)).getText().toString());

        ((android.widget.EditText) ((ViewGroup) view.getChildAt(5)).getChildAt(0)).setText("周末送");
        // Removing shop 4's entry for 1101 makes the server refuse delivery; its message shows,
        // and the count stays 3, so no shop's order is made. The entry is put back before the real
        // submit.
        Object bookFreight = server.state.getJSONObject("shops").getJSONObject("4").getJSONObject("Freight").remove("1101");
        withText(view, view.getContext().getString(R.string.order_submit)).performClick();
        waitFor(() -> latestDialog() instanceof AlertDialog);
        assertEquals("书店不配送到该地区", shadowOf((AlertDialog) latestDialog()).getMessage().toString());
        assertEquals(3, server.state.getJSONObject("orders").getJSONArray("demo").length());
        server.state.getJSONObject("shops").getJSONObject("4").getJSONObject("Freight").put("1101", bookFreight);
        withText(view, view.getContext().getString(R.string.order_submit)).performClick();
        Intent pay = startedBy(activity).intent;
        assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
        // On success the page starts the payment and sets result code 10009 for its caller.
        assertEquals(10009, shadowOf(activity).getResultCode());
        JSONArray orders = server.state.getJSONObject("orders").getJSONArray("demo");
        // One order per shop raises the count from 3 to 5, and TIDs holds two comma-separated IDs.
        assertEquals(5, orders.length());
        assertEquals(pay.getStringExtra("TIDs").split(",").length, 2);
        // The book shop's order comes first here, then the flagship's; each carries its seller's
        // UserID, and the remark and the 15 coupon go to the flagship.
        JSONObject books = orders.getJSONObject(3), flagship = orders.getJSONObject(4);
        assertEquals("书店", books.getString("Shop"));
        assertEquals(12, books.getInt("UserID"));
        assertEquals(3, books.getJSONArray("Goods").getJSONObject(0).getInt("ItemID"));
        assertEquals(9, flagship.getInt("UserID"));
        assertEquals("周末送", flagship.getString("Remark"));
        assertEquals(15, flagship.getInt("Discount"));
        // Both ordered lines leave the cart: one shop remains, with one line.
        JSONArray cart = server.state.getJSONObject("carts").getJSONArray("demo");
        assertEquals(1, cart.length());
        assertEquals(1, cart.getJSONObject(0).getJSONArray("Items").length());

        // Reuses row 1's view for row 3 and edits its count; fresh rows then show 1 for row 1 and
        // 4 for row 3, so an edit reaches only the line the row currently shows.
        android.view.View line = rows.getAdapter().getView(1, null, rows);
        ((TextView) rows.getAdapter().getView(3, line, rows).findViewById(R.id.ordercart_line_count)).setText("4");
        assertEquals("1", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.ordercart_line_count)).getText().toString());
        assertEquals("4", ((TextView) rows.getAdapter().getView(3, null, rows).findViewById(R.id.ordercart_line_count)).getText().toString());
    }
}

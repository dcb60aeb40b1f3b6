/*
 * Pays for an order of a logged-in user, with the first of the demo user's orders forced to unpaid
 * before each test. PayRequest.answerPaid decides what the pay plug-ins answer: when it is null
 * the answer is unpaid, and when it is set the answer is paid and carries that value as its
 * signature. Because the field is static, it is cleared after each test so one test's answer
 * cannot reach the next. payList reaches the pay list through my orders, while payPage starts the
 * pay page by running an action directly.
 */
package cn.ralrotra.client3350328;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3350328.view.WeShopMyOrderView;
import unnamed.ActionItem;
import unnamed.PayRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying an unpaid order of a user logged in on the stand-in; the pay plug-ins are stand-ins that answer unpaid. */
public class PayTest extends LoggedInTest {
    @Before
    public void unpaidOrder() throws Exception {
        // With the order unpaid, its row offers pay as its first action, which payList relies on.
        server.state.getJSONObject("orders").getJSONArray("demo").getJSONObject(0).put("State", "unpaid");
    }

    @After
    public void forget() {
        // answerPaid is static and lives for the whole JVM, so clearing it here keeps a signed
        // answer from carrying into the next test.
        PayRequest.answerPaid = null;
    }

    /** The order's pay action, from my orders. */
    private PaylistActivity payList() throws Exception {
        BaseActivity orders = openFromHome("我的订单");
        ListView list = WeShopMyOrderView.getOrderListView((WeShopMyOrderView) orders.container.getChildAt(0));
        // The order list fills from a load in the background, so rows exist only after waiting.
        waitFor(() -> list.getChildCount() > 0);
        TextView pay = (TextView) list.getChildAt(0).findViewById(R.id.order_item_first_action);
        assertEquals("付款", pay.getText().toString());
        pay.performClick();
        return Robolectric.buildActivity(PaylistActivity.class, startedBy(orders).intent).setup().get();
    }

    private WeShopPayActivity payPage() throws Exception {
        ActionItem confirm = new ActionItem();
        // Action type 291 with sourceId "1001" and uiControl 60235 is run through PlaybackHelper,
        // which starts the pay page from the bare host built below.
        confirm.actionType = 291;
        confirm.sourceId = "1001";
        confirm.uiControl = 60235;
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
        unnamed.PlaybackHelper.runAction(from, confirm, null);
        return Robolectric.buildActivity(WeShopPayActivity.class, startedBy(from).intent).setup().get();
    }

    /** Job 1: the pay list: Alipay answers unpaid and its message shows, a wrongly signed "paid" is refused, a signed one returns the action's result; UnionPay fails with retry. */
    @Test
    public void payListAlipayAndUnionPay() throws Exception {
        PaylistActivity activity = payList();
        withText(activity.container, "支付宝").performClick();
        // With answerPaid null, the first pay entry answers unpaid and its cancel message is
        // shown.
        waitFor(() -> latestAlert() != null);
        assertEquals("支付未完成：已取消", shadowOf(latestAlert()).getMessage().toString());

        PayRequest.answerPaid = "not-the-key";
        // The unpaid dialog is kept so the wait below can tell when a new dialog has replaced it.
        AlertDialog unpaid = latestAlert();
        withText(activity.container, "支付宝").performClick();
        waitFor(() -> latestAlert() != null && latestAlert() != unpaid);
        assertEquals("支付结果的签名不对", shadowOf(latestAlert()).getMessage().toString());
        // With "key-1001" the signature is accepted, and the list finishes with 60235 as its
        // result code.
        PayRequest.answerPaid = "key-1001";
        withText(activity.container, "支付宝").performClick();
        waitFor(activity::isFinishing);
        assertEquals(60235, shadowOf(activity).getResultCode());

        PaylistActivity again = payList();
        // The second pay entry always fails. Its negative button retries and shows the same
        // failure again in a new dialog, and its positive button closes the list.
        withText(again.container, "银联").performClick();
        waitFor(() -> latestAlert() != null && "抱歉，支付没有成功".equals(shadowOf(latestAlert()).getMessage().toString()));
        AlertDialog failed = latestAlert();
        failed.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> latestAlert() != failed && latestAlert() != null && "抱歉，支付没有成功".equals(shadowOf(latestAlert()).getMessage().toString()));
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(again::isFinishing);
        assertTrue(again.isFinishing());
    }

    /** Job 2: "I have paid" for two orders of a checkout: the stand-in says unpaid while one is; once it has both paid, the buy-result page opens. */
    @Test
    public void paidCheck() throws Exception {
        // Two order IDs go in one comma-separated TIDs extra.
        WeShopPayActivity activity = Robolectric.buildActivity(WeShopPayActivity.class, new Intent().putExtra("TIDs", "1001,1002")).setup().get();
        withText(activity.container, "我已付款").performClick();
        // The paid button first asks for confirmation, and the check runs only after the positive
        // button.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "订单尚未付款".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订单尚未付款", ShadowToast.getTextOfLatestToast());

        // Once order 0 is paid as well, the check passes: the result page starts with buyok true
        // and action type 200003, and the pay page finishes with result code 1.
        server.state.getJSONObject("orders").getJSONArray("demo").getJSONObject(0).put("State", "paid");
        withText(activity.container, "我已付款").performClick();
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent done = startedBy(activity).intent;
        assertTrue(done.getBooleanExtra("buyok", false));
        assertEquals(200003, ((ActionItem) done.getSerializableExtra("ActionItem")).actionType);
        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(activity).getResultCode());
    }

    /** Job 3: cancel the payment: after a confirm the buy-result page says not paid, and the order stays unpaid. */
    @Test
    public void cancelPayment() throws Exception {
        WeShopPayActivity activity = payPage();
        withText(activity.container, "取消支付").performClick();
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent done = startedBy(activity).intent;
        // buyok is read with a default of true, so false shows that it was actually set to false.
        assertEquals(false, done.getBooleanExtra("buyok", true));
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("unpaid", server.state.getJSONObject("orders").getJSONArray("demo").getJSONObject(0).getString("State"));
    }
}

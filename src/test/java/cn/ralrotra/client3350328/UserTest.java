/*
 * Covers phone login and the user centre against the test server. A test either logs in through
 * loginDemo or reaches the login page by refusing the centre, then acts on views found by child
 * index or by static accessors on the view classes. It checks the results both on screen and in
 * the server's JSON state: sent codes, sessions, orders and messages. MyApplication.currentUser is
 * static, so it is cleared after each test to keep one test's login from leaking into the next.
 */
package cn.ralrotra.client3350328;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3350328.view.WeShopLoginView;
import cn.ralrotra.client3350328.view.WeShopMyOrderView;
import cn.ralrotra.client3350328.view.WeShopUserInfoView;
import unnamed.ActionItem;
import unnamed.UrlConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The phone login and the user centre, against the stand-in. */
public class UserTest extends AppTest {
    @After
    public void forgetLogin() {
        MyApplication.currentUser = null;
    }

    /** The login page, reached from the user centre's refusal. */
    private BaseActivity loginPage() throws Exception {
        // Without a login the user centre answers with a dialog, and its item 0 opens the login
        // page.
        main home = tapHome("用户中心");
        waitFor(() -> latestAlert() != null);
        shadowOf(latestAlert().getListView()).performItemClick(0);
        return Robolectric.buildActivity(BaseActivity.class, startedBy(home).intent).setup().get();
    }

    /** Jobs 1 and 2: a code is asked for a right phone only, and the countdown runs; the login with the code sets the user and closes, and the push socket gets the user's pushes; a wrong code shows the stand-in's message, a login the server does not answer what went wrong; the user logs out from the options menu. */
    @Test
    public void phoneCodeAndLogin() throws Exception {
        BaseActivity activity = loginPage();
        WeShopLoginView login = (WeShopLoginView) activity.container.getChildAt(0);
        // With the server stopped, tapping login (child 2) only shows a toast, and the screen
        // stays open.
        server.stop();
        ShadowToast.reset();
        ((ViewGroup) login).getChildAt(2).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getLatestToast() != null && !activity.isFinishing());
        startServer();
        TextView codeButton = WeShopLoginView.getCodeButton(login);
        codeButton.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Seven digits are refused on the client as malformed, before any request is made.
        WeShopLoginView.getPhoneInput(login).setText("1380000");
        codeButton.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        WeShopLoginView.getPhoneInput(login).setText("23800000000");
        // The current dialog is kept so the wait below can spot the server's refusal of a number
        // that begins with 2.
        AlertDialog refusal = latestAlert();
        codeButton.performClick();
        waitFor(() -> latestAlert() != refusal);
        assertEquals("手机号不正确", shadowOf(latestAlert()).getMessage().toString());
        WeShopLoginView.getPhoneInput(login).setText("13800000000");
        codeButton.performClick();
        org.json.JSONObject codes = server.state.getJSONObject("phoneCodes");
        // The server records a code for the phone, and the button is then disabled while it counts
        // down.
        waitFor(() -> codes.has("13800000000"));
        waitFor(() -> codeButton.getText().toString().endsWith("秒后重发"));
        assertFalse(codeButton.isEnabled());

        WeShopLoginView.getCodeInput(login).setText("000000");
        ((ViewGroup) login).getChildAt(2).performClick();
        waitFor(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        // The right code is read back from the server's own state.
        WeShopLoginView.getCodeInput(login).setText(server.state.getJSONObject("phoneCodes").getString("13800000000"));
        ((ViewGroup) login).getChildAt(2).performClick();
        waitFor(activity::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000000", MyApplication.currentUser.phone);
        // The session is stored on the server under the login string, with the phone as its value.
        assertEquals("13800000000", server.state.getJSONObject("sessions").getString(UrlConfig.getLoginString()));
        // The push service is started only after the login, and its socket must reach the server
        // before a push is sent.
        Robolectric.buildService(cn.ralrotra.push.TuisongService.class).create().startCommand(0, 1);
        waitFor(server::hasPushClient);
        server.push("13800000000", new org.json.JSONObject().put("NewContent", "手机用户的推送"));
        // The list of sent broadcasts is fetched once and then polled, since the push reaches the
        // app asynchronously.
        java.util.List<Intent> sent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getBroadcastIntents();
        waitFor(() -> sent.stream().anyMatch(i -> "手机用户的推送".equals(i.getStringExtra("NewContent"))));
        assertTrue(sent.stream().anyMatch(i -> "手机用户的推送".equals(i.getStringExtra("NewContent"))));

        // The login string is kept before logout so the test can check that its session was
        // removed on the server.
        String session = UrlConfig.getLoginString();
        OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class).setup().get();
        // Logout is the last row of the options list.
        View logout = options.listView.getAdapter().getView(options.listView.getAdapter().getCount() - 1, null, options.listView);
        assertEquals("退出登录", text(logout, R.id.text));
        logout.performClick();
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(options::isFinishing);
        assertEquals("", UrlConfig.getLoginString());
        assertFalse(server.state.getJSONObject("sessions").has(session));
    }

    /** Job 3: the login page's links open their pages, also while the code's countdown runs. */
    @Test
    public void loginLinks() throws Exception {
        BaseActivity activity = loginPage();
        ViewGroup login = (ViewGroup) activity.container.getChildAt(0);
        // The code is requested first so that the links are tapped while the countdown runs.
        WeShopLoginView.getPhoneInput((WeShopLoginView) login).setText("13800000000");
        WeShopLoginView.getCodeButton((WeShopLoginView) login).performClick();
        login.getChildAt(3).performClick();
        BaseActivity page = Robolectric.buildActivity(BaseActivity.class, startedBy(activity).intent).setup().get();
        assertEquals("用户协议", page.titleView.getText().toString());
        // With secondLinkSourceId empty, the second link shows a failure toast instead of opening
        // a page.
        MyApplication.secondLinkSourceId = "";
        login.getChildAt(4).performClick();
        assertEquals("获取信息失败", ShadowToast.getTextOfLatestToast());
    }

    /** Jobs 4 and 5: the user centre's counts; a state (the unpaid, the paid) opens my orders of that state, and the counts load anew on return; a suggestion opens its item; settings and logout close the centre. */
    @Test
    public void userCentreCountsOrdersAndEntries() throws Exception {
        loginDemo();
        // Setting order 2 unpaid gives the first count a value of 1.
        server.state.getJSONObject("orders").getJSONArray("demo").getJSONObject(2).put("State", "unpaid");
        BaseActivity activity = openFromHome("用户中心");
        WeShopUserInfoView centre = (WeShopUserInfoView) activity.container.getChildAt(0);
        // The counts can be read once the loading view is GONE.
        waitFor(() -> WeShopUserInfoView.getLoadingView(centre).getVisibility() == View.GONE);
        assertEquals("1", WeShopUserInfoView.getFirstCountView(centre).getText().toString());
        ((View) WeShopUserInfoView.getFirstCountView(centre).getParent()).performClick();
        // The parent of the first count opens my orders filtered to the unpaid state, with one
        // row.
        BaseActivity unpaid = Robolectric.buildActivity(BaseActivity.class, startedBy(activity).intent).setup().get();
        ListView unpaidRows = WeShopMyOrderView.getOrderListView((WeShopMyOrderView) unpaid.container.getChildAt(0));
        waitFor(() -> unpaidRows.getAdapter() != null);
        assertEquals(1, unpaidRows.getAdapter().getCount());
        assertEquals("1", WeShopUserInfoView.getSecondCountView(centre).getText().toString());
        assertEquals("1", WeShopUserInfoView.getThirdCountView(centre).getText().toString());

        ((View) WeShopUserInfoView.getSecondCountView(centre).getParent()).performClick();
        Intent orders = startedBy(activity).intent;
        BaseActivity list = Robolectric.buildActivity(BaseActivity.class, orders).setup().get();
        ListView rows = WeShopMyOrderView.getOrderListView((WeShopMyOrderView) list.container.getChildAt(0));
        waitFor(() -> rows.getAdapter() != null);
        assertEquals(1, rows.getAdapter().getCount());
        // Order 1 becomes paid, and handing the centre its result reloads the counts: the second
        // count goes from 1 to 2 and the third from 1 to 0, which hides its view.
        server.state.getJSONObject("orders").getJSONArray("demo").getJSONObject(1).put("State", "paid");
        shadowOf(activity).receiveResult(orders, 0, null);
        waitFor(() -> "2".equals(WeShopUserInfoView.getSecondCountView(centre).getText().toString()));
        assertEquals(View.GONE, WeShopUserInfoView.getThirdCountView(centre).getVisibility());

        ((ViewGroup) WeShopUserInfoView.getContentLayout(centre)).getChildAt(0).performClick();
        // The first child of the content layout is a suggested item, and it opens an item page.
        assertTrue(startedBy(activity).intent.hasExtra("WeShopItemInfo"));
        View settings = null;
        // Settings is found as the direct TextView child whose text matches the options string.
        for (int i = 0; i < centre.getChildCount(); i++) {
            if (centre.getChildAt(i) instanceof TextView && activity.getString(R.string.options).equals(((TextView) centre.getChildAt(i)).getText().toString()))
                settings = centre.getChildAt(i);
        }
        settings.performClick();
        Intent options = startedBy(activity).intent;
        assertTrue(options.getBooleanExtra("isFromUserInfo", false));
        // Result code 10099 with isFromUserInfo true finishes the centre.
        shadowOf(activity).receiveResult(options, 10099, new Intent().putExtra("isFromUserInfo", true));
        assertTrue(activity.isFinishing());
    }

    /**
     * Logs in, opens the centre and taps each direct TextView child whose text equals the entry,
     * then builds the screen started last.
     */
    private BaseActivity centreEntry(String entry) throws Exception {
        loginDemo();
        BaseActivity activity = openFromHome("用户中心");
        WeShopUserInfoView centre = (WeShopUserInfoView) activity.container.getChildAt(0);
        for (int i = 0; i < centre.getChildCount(); i++) {
            if (centre.getChildAt(i) instanceof TextView && entry.equals(((TextView) centre.getChildAt(i)).getText().toString()))
                centre.getChildAt(i).performClick();
        }
        return Robolectric.buildActivity(BaseActivity.class, startedBy(activity).intent).setup().get();
    }

    /** Job 6: one's personal centre: the header, the user's level, a query that counts and tells the user's points, a row's screen, then it loads anew; another user's by hpUid. */
    @Test
    public void personalCentre() throws Exception {
        BaseActivity activity = centreEntry("我的主页");
        cn.ralrotra.client3350328.view.WeShopPersonalCenterView centre = (cn.ralrotra.client3350328.view.WeShopPersonalCenterView) activity.container.getChildAt(0);
        // The list is the view's child 2: a header at row 0 and then two more rows.
        ListView rows = (ListView) centre.getChildAt(2);
        assertEquals(3, rows.getAdapter().getCount());
        View header = rows.getAdapter().getView(0, null, rows);
        assertEquals("demo", ((TextView) ((ViewGroup) ((ViewGroup) ((ViewGroup) header).getChildAt(0)).getChildAt(1)).getChildAt(0)).getText().toString());
        ((ViewGroup) centre.getChildAt(1)).getChildAt(0).performClick();
        // The query's state is read through getState, and its finished flag is set only once the
        // query has completed.
        waitFor(() -> cn.ralrotra.client3350328.view.WeShopPersonalCenterView.getState(centre).finished);
        assertEquals("查询次数 1", cn.ralrotra.client3350328.view.WeShopPersonalCenterView.getCounterView(centre).getText().toString());
        assertEquals("demo：积分320", cn.ralrotra.client3350328.view.WeShopPersonalCenterView.getState(centre).result.text);
        assertEquals("V2", cn.ralrotra.client3350328.view.WeShopPersonalCenterView.getState(centre).user.level);
        assertEquals("已查询", cn.ralrotra.client3350328.view.WeShopPersonalCenterView.getStatusView(centre).getText().toString());

        // Row 1 starts an action of type 240.
        rows.getAdapter().getView(1, null, rows).performClick();
        assertEquals(240, ((ActionItem) startedBy(activity).intent.getSerializableExtra("ActionItem")).actionType);
        server.state.getJSONArray("homeRows").put(new org.json.JSONObject().put("Title", "新的一行"));
        // onResume alone reloads the rows, so the row added on the server makes the count 4.
        activity.onResume();
        waitFor(() -> rows.getAdapter().getCount() == 4);
        assertEquals(4, rows.getAdapter().getCount());

        ActionItem manager = new ActionItem();
        // Action type 200009 with hpUid 8 opens another user's centre, whose header shows that
        // user's name.
        manager.actionType = 200009;
        manager.extraParams = "&hpUid=8";
        unnamed.PlaybackHelper.runAction(activity, manager, null);
        BaseActivity other = Robolectric.buildActivity(BaseActivity.class, startedBy(activity).intent).setup().get();
        ListView otherRows = (ListView) ((ViewGroup) other.container.getChildAt(0)).getChildAt(2);
        View otherHeader = otherRows.getAdapter().getView(0, null, otherRows);
        assertEquals("shopmanager", ((TextView) ((ViewGroup) ((ViewGroup) ((ViewGroup) otherHeader).getChildAt(0)).getChildAt(1)).getChildAt(0)).getText().toString());
    }

    /** Job 7: a conversation: the latest messages, older ones as the top shows; a message sent shows at the end, its time only after a 20-minute gap; back reports a change. */
    @Test
    public void conversation() throws Exception {
        loginDemo();
        ActionItem chat = new ActionItem();
        chat.actionType = 200008;
        chat.actionParam = "toUID=9";
        // The chat action goes straight into the intent's ActionItem extra, with 9 as the other
        // user.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", chat)).setup().get();
        cn.ralrotra.client3350328.view.WeShopMessageHistroyListView view = (cn.ralrotra.client3350328.view.WeShopMessageHistroyListView) activity.container.getChildAt(0);
        java.util.List<unnamed.ApiResult.Message> messages = cn.ralrotra.client3350328.view.WeShopMessageHistroyListView.getMessages(view);
        // The first load brings twelve messages, and the oldest is at index 0.
        waitFor(() -> messages.size() == 12);
        assertEquals("消息1", messages.get(0).text);

        // The bar at the view's child 2 holds the send button at index 1.
        View send = ((ViewGroup) ((ViewGroup) view).getChildAt(2)).getChildAt(1);
        cn.ralrotra.client3350328.view.WeShopMessageHistroyListView.getInput(view).setMessage("你好");
        send.performClick();
        // The first message sent carries a time, while the second, sent right after it, carries an
        // empty time.
        waitFor(() -> messages.size() == 13);
        assertTrue(messages.get(12).time.length() > 0);
        cn.ralrotra.client3350328.view.WeShopMessageHistroyListView.getInput(view).setMessage("在吗");
        send.performClick();
        waitFor(() -> messages.size() == 14);
        assertEquals("", messages.get(13).time);
        assertEquals("", cn.ralrotra.client3350328.view.WeShopMessageHistroyListView.getInput(view).getMessageText());
        // Both sent messages are stored on the server under the pair key "demo-9", making
        // fourteen.
        assertEquals(14, server.state.getJSONObject("messages").getJSONArray("demo-9").length());

        // The input is empty after the last send, so this send is refused with a dialog.
        send.performClick();
        waitFor(() -> latestAlert() != null);
        assertEquals("消息不能为空", shadowOf(latestAlert()).getMessage().toString());
        activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        // Back sets the result code to 60235.
        assertEquals(60235, shadowOf(activity).getResultCode());
    }

    /** Job 8: friends' news: the first page, more from the footer (photo posts without a photo left out) to the last, and the refresh, which lists such a post; a refresh or more that fails (a failed status, no server) ends loading at once with its message, and more then asks the same page again. */
    @Test
    public void friendsNews() throws Exception {
        BaseActivity activity = centreEntry("好友动态");
        ViewGroup view = (ViewGroup) activity.container.getChildAt(0);
        ListView list = (ListView) view.getChildAt(0);
        TextView footer = (TextView) view.getChildAt(1);
        // The first page lists twenty posts, and the footer offers more.
        assertEquals(20, list.getAdapter().getCount());
        assertEquals("加载更多", footer.getText().toString());
        // Removing the session makes the reload fail with the login message, and the footer goes
        // back to offering more.
        server.state.getJSONObject("sessions").remove("test-login");
        ShadowToast.reset();
        activity.reload();
        waitFor(() -> "加载更多".equals(footer.getText().toString()));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        server.stop();
        // A reload and a tap for more are each made to fail with the server down. Each must end
        // with a toast and the footer reset.
        for (Runnable failing : new Runnable[] {activity::reload, footer::performClick}) {
            ShadowToast.reset();
            failing.run();
            waitFor(() -> "加载更多".equals(footer.getText().toString()));
            assertTrue(ShadowToast.getLatestToast() != null && "加载更多".equals(footer.getText().toString()));
        }
        startServer();
        loginDemo();
        // After the login is restored, more asks for the same second page again and brings the
        // list to 24, the last, so the footer shows the end text.
        footer.performClick();
        waitFor(() -> list.getAdapter().getCount() == 24);
        assertEquals(24, list.getAdapter().getCount());
        assertEquals("没有更多了", footer.getText().toString());
        // With its Photos removed, the first post still appears in the refreshed list, and its
        // child 3 shows the post's text.
        server.state.getJSONArray("dynamics").getJSONObject(0).remove("Photos");
        activity.reload();
        waitFor(() -> list.getAdapter().getCount() == 20);
        assertEquals(20, list.getAdapter().getCount());
        assertEquals("动态1", ((TextView) ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(3)).getText().toString());
    }
}

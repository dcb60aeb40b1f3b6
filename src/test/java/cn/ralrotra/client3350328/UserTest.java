package cn.ralrotra.client3350328;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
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
        UrlConfig.loginString = "";
        MyApplication.currentUser = null;
    }

    private BaseActivity open(String title) throws Exception {
        main home = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> homeList(home).getCount() > 0);
        for (int i = 0; i < homeList(home).getCount(); i++) {
            if (title.equals(homeList(home).getItemAtPosition(i)))
                shadowOf(homeList(home)).performItemClick(i);
        }
        return Robolectric.buildActivity(BaseActivity.class, startedBy(home).intent).setup().get();
    }

    private static AlertDialog latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) ? (AlertDialog) dialog : null;
    }

    /** The login page, reached from the user centre's refusal. */
    private BaseActivity loginPage() throws Exception {
        main home = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> homeList(home).getCount() > 0);
        for (int i = 0; i < homeList(home).getCount(); i++) {
            if ("用户中心".equals(homeList(home).getItemAtPosition(i)))
                shadowOf(homeList(home)).performItemClick(i);
        }
        waitFor(() -> latestAlert() != null);
        shadowOf(latestAlert().getListView()).performItemClick(0);
        return Robolectric.buildActivity(BaseActivity.class, startedBy(home).intent).setup().get();
    }

    /** Jobs 1 and 2: a code is asked for a right phone only, and the countdown runs; the login with the code sets the user and closes; a wrong code shows the stand-in's message. */
    @Test
    public void phoneCodeAndLogin() throws Exception {
        BaseActivity activity = loginPage();
        WeShopLoginView login = (WeShopLoginView) activity.container.getChildAt(0);
        TextView codeButton = WeShopLoginView.getCodeButton(login);
        codeButton.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        WeShopLoginView.getPhoneInput(login).setText("1380000");
        codeButton.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        WeShopLoginView.getPhoneInput(login).setText("23800000000");
        AlertDialog refusal = latestAlert();
        codeButton.performClick();
        waitFor(() -> latestAlert() != refusal);
        assertEquals("手机号不正确", shadowOf(latestAlert()).getMessage().toString());
        WeShopLoginView.getPhoneInput(login).setText("13800000000");
        codeButton.performClick();
        org.json.JSONObject codes = server.state.getJSONObject("phoneCodes");
        waitFor(() -> codes.has("13800000000"));
        waitFor(() -> codeButton.getText().toString().endsWith("秒后重发"));
        assertFalse(codeButton.isEnabled());

        WeShopLoginView.getCodeInput(login).setText("000000");
        ((ViewGroup) login).getChildAt(2).performClick();
        waitFor(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        WeShopLoginView.getCodeInput(login).setText(server.state.getJSONObject("phoneCodes").getString("13800000000"));
        ((ViewGroup) login).getChildAt(2).performClick();
        waitFor(activity::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000000", MyApplication.currentUser.phone);
        assertEquals("13800000000", server.state.getJSONObject("sessions").getString(UrlConfig.getLoginString()));
    }

    /** Job 3: the login page's links open their pages, also while the code's countdown runs. */
    @Test
    public void loginLinks() throws Exception {
        BaseActivity activity = loginPage();
        ViewGroup login = (ViewGroup) activity.container.getChildAt(0);
        WeShopLoginView.getPhoneInput((WeShopLoginView) login).setText("13800000000");
        WeShopLoginView.getCodeButton((WeShopLoginView) login).performClick();
        login.getChildAt(3).performClick();
        BaseActivity page = Robolectric.buildActivity(BaseActivity.class, startedBy(activity).intent).setup().get();
        assertEquals("用户协议", page.titleView.getText().toString());
        MyApplication.secondLinkSourceId = "";
        login.getChildAt(4).performClick();
        assertEquals("获取信息失败", ShadowToast.getTextOfLatestToast());
    }

    /** Jobs 4 and 5: the user centre's counts; a state opens my orders of that state, and the counts load anew on return; a suggestion opens its item; settings and logout close the centre. */
    @Test
    public void userCentreCountsOrdersAndEntries() throws Exception {
        server.state.getJSONObject("sessions").put("test-login", "demo");
        UrlConfig.loginString = "test-login";
        BaseActivity activity = open("用户中心");
        WeShopUserInfoView centre = (WeShopUserInfoView) activity.container.getChildAt(0);
        waitFor(() -> WeShopUserInfoView.getLoadingView(centre).getVisibility() == View.GONE);
        assertEquals(View.GONE, WeShopUserInfoView.getFirstCountView(centre).getVisibility());
        assertEquals("1", WeShopUserInfoView.getSecondCountView(centre).getText().toString());
        assertEquals("1", WeShopUserInfoView.getThirdCountView(centre).getText().toString());

        ((View) WeShopUserInfoView.getSecondCountView(centre).getParent()).performClick();
        Intent orders = startedBy(activity).intent;
        BaseActivity list = Robolectric.buildActivity(BaseActivity.class, orders).setup().get();
        ListView rows = WeShopMyOrderView.getOrderListView((WeShopMyOrderView) list.container.getChildAt(0));
        waitFor(() -> rows.getAdapter() != null);
        assertEquals(1, rows.getAdapter().getCount());
        server.state.getJSONObject("orders").getJSONArray("demo").getJSONObject(1).put("State", "paid");
        shadowOf(activity).receiveResult(orders, 0, null);
        waitFor(() -> "2".equals(WeShopUserInfoView.getSecondCountView(centre).getText().toString()));
        assertEquals(View.GONE, WeShopUserInfoView.getThirdCountView(centre).getVisibility());

        ((ViewGroup) WeShopUserInfoView.getContentLayout(centre)).getChildAt(0).performClick();
        assertTrue(startedBy(activity).intent.hasExtra("WeShopItemInfo"));
        View settings = null;
        for (int i = 0; i < centre.getChildCount(); i++) {
            if (centre.getChildAt(i) instanceof TextView && activity.getString(R.string.options).equals(((TextView) centre.getChildAt(i)).getText().toString()))
                settings = centre.getChildAt(i);
        }
        settings.performClick();
        Intent options = startedBy(activity).intent;
        assertTrue(options.getBooleanExtra("isFromUserInfo", false));
        shadowOf(activity).receiveResult(options, 10099, new Intent().putExtra("isFromUserInfo", true));
        assertTrue(activity.isFinishing());
    }
}

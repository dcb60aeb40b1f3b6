/*
 * Drives the options menu, login, registration, account changes and logout through Robolectric,
 * checking both the screens and server.state. Helpers build the options screen from a side menu,
 * find a row by its label, and log in through the login screen. Answers arrive off the main
 * thread, so tests wait with waitFor. The next started activity is read from the shadow of the
 * screen that started it.
 */
package cn.ralrotra.client3350328;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.UrlConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The options menu and the account screens against the stand-in's users. */
public class AccountTest extends AppTest {
    /** Opens the options menu from the side menu of a screen. */
    private OptionListActivity options() {
        // This first screen is not used further; only the one built after main.menuItems is
        // replaced has its menu read below.
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Replaces the side menu with one row of type 101; clicking that row is expected to start
        // the activity built at the end.
        main.menuItems = new java.util.ArrayList<unnamed.ActionItem>();
        unnamed.ActionItem row = new unnamed.ActionItem();
        row.type = 101;
        main.menuItems.add(row);
        screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ListView rows = (ListView) screen.menuBar.getChildAt(0);
        rows.getAdapter().getView(0, null, rows).performClick();
        // The options screen is built from the Intent the click started, so it gets the same
        // extras that a launch from the menu would.
        return Robolectric.buildActivity(OptionListActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    private static View row(OptionListActivity options, String label) {
        // Each row is made fresh with no view to reuse. A label that no row has fails the test,
        // with the label as the message.
        for (int i = 0; i < options.listView.getAdapter().getCount(); i++) {
            View row = options.listView.getAdapter().getView(i, null, options.listView);
            if (((TextView) row.findViewById(R.id.text)).getText().toString().equals(label))
                return row;
        }
        throw new AssertionError(label);
    }

    private static void login(String name, String password) throws Exception {
        // Cleared first so that a toast left over from an earlier step cannot end the wait below.
        ShadowToast.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.usernamedata)).setText(name);
        ((TextView) login.findViewById(R.id.passworddata)).setText(password);
        login.findViewById(R.id.loginbutton).performClick();
        // Success finishes the login screen and failure shows a toast, so either one ends the
        // wait. Callers read the toast to tell the two apart.
        waitFor(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
    }

    /** J1: the options menu lists its options and runs them; check for update tells a newer version from none. */
    @Test
    public void optionsMenuRunsItsOptions() throws Exception {
        OptionListActivity options = options();
        row(options, "用户中心").performClick();
        // getNextStartedActivity removes the Intent it returns, so each check sees only what the
        // last click started.
        assertEquals(UserInfoActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
        row(options, "提醒设置").performClick();
        assertEquals(LocalSettingsActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
        row(options, "分享应用").performClick();
        assertEquals("商城客户端", shadowOf(options).getNextStartedActivity().getStringExtra("Title"));
        row(options, "关于").performClick();
        // The about text shows version 1.0. Below, the update check treats a server version of 1.1
        // as newer and 1.0 as not.
        assertEquals("商城客户端 1.0", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        row(options, "账户管理").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The account dialog starts ManageAccountActivity only after a delay.
        // peekNextStartedActivity leaves the Intent in place, so it is still there to take on the
        // next line.
        waitFor(() -> shadowOf(options).peekNextStartedActivity() != null);
        assertEquals(ManageAccountActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());

        row(options, "检查更新").performClick();
        // Waits on the title, because the dialogs shown earlier stay the latest until the new one
        // appears.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString().equals("发现新版本"));
        assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains("1.1"));
        // Setting the server's Version to 1.0 makes the second check report no newer version,
        // through a toast.
        server.state.getJSONObject("update").put("Version", "1.0");
        row(options, "检查更新").performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    /** J2, J3: a wrong password shows the server's message; a user registered on the stand-in then logs in, and the login string is kept and sent. */
    @Test
    public void registerThenLogin() throws Exception {
        login("demo", "wrong");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
        // The registration form's children are used by position: name field, password field, then
        // the submit button.
        ViewGroup form = (ViewGroup) reg.container.getChildAt(0);
        ((TextView) form.getChildAt(0)).setText("xiaoming");
        ((TextView) form.getChildAt(1)).setText("pw1");
        form.getChildAt(2).performClick();
        waitFor(reg::isFinishing);
        assertTrue(server.state.getJSONObject("users").has("xiaoming"));
        login("xiaoming", "pw1");
        assertTrue(UrlConfig.loginString.length() > 0);
        // This is the same preference file and key that UserInfoPanel reads, so a panel built
        // later sees this login.
        assertEquals(UrlConfig.loginString, RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).getString("loginstr", ""));
        assertTrue(UrlConfig.getCommonParams(RuntimeEnvironment.getApplication()).contains("&LoginStr=" + UrlConfig.loginString));
    }

    /** J4: a changed password, sent in the request's body (the stand-in refuses it in the URL), replaces the old one at login; a changed user name is what the user centre shows. */
    @Test
    public void changePasswordAndName() throws Exception {
        login("demo", "123456");
        ManageAccountActivity manage = Robolectric.buildActivity(ManageAccountActivity.class).setup().get();
        // List positions used here: 1 opens the password change, 0 the name change, 3 the user
        // info screen.
        shadowOf(manage.accountListView).performItemClick(1);
        ChangePasswordActivity password = Robolectric.buildActivity(ChangePasswordActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        ((TextView) password.findViewById(R.id.oldpassworddata)).setText("123456");
        ((TextView) password.findViewById(R.id.newpassworddata)).setText("654321");
        password.findViewById(R.id.changepasswordbutton).performClick();
        waitFor(password::isFinishing);
        assertEquals("密码已修改", ShadowToast.getTextOfLatestToast());
        shadowOf(manage.accountListView).performItemClick(0);
        ChangeUsernameActivity name = Robolectric.buildActivity(ChangeUsernameActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        ((TextView) name.findViewById(R.id.authorpassworddata)).setText("654321");
        ((TextView) name.findViewById(R.id.authorusernamedata)).setText("laowang");
        name.findViewById(R.id.changeusernamebutton).performClick();
        waitFor(name::isFinishing);
        shadowOf(manage.accountListView).performItemClick(3);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        // The container's first child is expected to be the panel; its first child is the name
        // line, filled in from the server in the background, hence the wait.
        TextView shown = (TextView) ((ViewGroup) info.container.getChildAt(0)).getChildAt(0);
        waitFor(() -> shown.getText().toString().equals("laowang"));
        assertEquals("laowang", shown.getText().toString());
        login("laowang", "123456");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        login("laowang", "654321");
        assertTrue(UrlConfig.loginString.length() > 0);
    }

    /** J5: logout from the options menu ends the session and the login string is no longer sent, not even after a reboot; a logout the server does not answer says so and can be tried again; the account button logs out here, or offers login. */
    @Test
    public void logoutFromOptionsAndAccountButton() throws Exception {
        login("demo", "123456");
        OptionListActivity options = options();
        // With the server stopped, logout gets no answer, so it must fail with a toast and close
        // the loading dialog.
        server.stop();
        row(options, "退出登录").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        assertFalse(OptionListActivity.getLoadingDialog(options).isShowing());
        startServer();
        login("demo", "123456");
        row(options, "退出登录").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(options::isFinishing);
        // A successful logout finishes the options screen with result code 10099 and leaves the
        // server with no sessions.
        assertEquals(10099, shadowOf(options).getResultCode());
        assertEquals(0, server.state.getJSONObject("sessions").length());
        // Runs the boot receiver by hand to check that a restart does not bring the login back
        // into the request tail.
        new BootReceiver().onReceive(options, new android.content.Intent(android.content.Intent.ACTION_BOOT_COMPLETED));
        assertTrue(!UrlConfig.getCommonParams(options).contains("LoginStr"));
        // The panel reads the stored login once, when it is built, so this guest screen is built
        // only after logout. Its second child is the account button.
        UserInfoActivity guest = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        ((ViewGroup) guest.container.getChildAt(0)).getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(guest::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        login("demo", "123456");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        ((ViewGroup) info.container.getChildAt(0)).getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(info::isFinishing);
        // When logged in, confirming logs out from this screen: it finishes with result code 1 and
        // the login string is emptied.
        assertEquals(1, shadowOf(info).getResultCode());
        assertEquals("", UrlConfig.loginString);
    }
}

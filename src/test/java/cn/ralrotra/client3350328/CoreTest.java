package cn.ralrotra.client3350328;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActionItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CoreTest extends AppTest {
    private main startMain() throws InterruptedException {
        main home = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> homeList(home).getCount() > 0 || ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return home;
    }

    private BaseActivity openFirstEntry(main home) {
        shadowOf(homeList(home)).performItemClick(0);
        Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(BaseActivity.class, started).setup().get();
    }

    /** J1: the home lists the entries that the server's home holds. */
    @Test
    public void homeShowsServerEntries() throws Exception {
        ListView list = homeList(startMain());
        assertEquals(1, list.getCount());
        assertEquals("新闻", list.getItemAtPosition(0));
    }

    /** J2, J3: an entry opens its screen inside BaseActivity, titled by the action, for a result. */
    @Test
    public void entryOpensBaseActivity() throws Exception {
        main home = startMain();
        shadowOf(homeList(home)).performItemClick(0);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(BaseActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(60234, started.requestCode);
        assertEquals("1", started.intent.getStringExtra("SourceID"));
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, started.intent).setup().get();
        assertEquals("新闻", screen.titleView.getText().toString());
        assertNotNull(screen.container.getParent());
    }

    /** J4: the side menu opens with the home's rows; Home returns to main. */
    @Test
    public void sideMenuHomeReturnsToMain() throws Exception {
        BaseActivity screen = openFirstEntry(startMain());
        screen.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        waitFor(screen.menuBar::isMenuVisible);
        assertTrue(screen.menuBar.isMenuVisible());
        ListView rows = (ListView) screen.menuBar.getChildAt(0);
        View homeRow = rows.getAdapter().getView(0, null, rows);
        assertEquals("首页", ((TextView) homeRow.findViewById(R.id.menu_item_text)).getText().toString());
        homeRow.performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(main.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, started.getFlags());
        waitFor(() -> !screen.menuBar.isMenuVisible());
        assertTrue(!screen.menuBar.isMenuVisible());
    }

    /** J5: a failed StatusInfo shows its message, its actions, retry and close; retry loads again. */
    @Test
    public void failedLoadOffersActionsAndRetry() throws Exception {
        JSONObject status = server.state.getJSONObject("home").getJSONObject("StatusInfo");
        status.put("Success", false).put("Message", "维护中")
                .put("Actions", new org.json.JSONArray().put(new JSONObject().put("Title", "公告").put("ActionType", 10)));
        main home = startMain();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("维护中", shadowOf(dialog).getTitle().toString());
        ListView rows = dialog.getListView();
        assertEquals(3, rows.getCount());
        assertEquals("公告", rows.getItemAtPosition(0));
        assertEquals("重试", rows.getItemAtPosition(1));
        assertEquals("关闭", rows.getItemAtPosition(2));
        status.put("Success", true);
        shadowOf(dialog).clickOnItem(1);
        waitFor(() -> homeList(home).getCount() > 0);
        assertEquals(1, homeList(home).getCount());
    }

    /** J9: back on the home closes every activity of the app. */
    @Test
    public void exitClosesAllActivities() throws Exception {
        main home = startMain();
        BaseActivity screen = openFirstEntry(home);
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertTrue(screen.isFinishing());
    }
}

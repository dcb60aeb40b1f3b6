/*
 * Covers the app shell without a login: main loads the home entries from the server, and an entry
 * starts BaseActivity for a result. BaseActivity hosts a screen in its container, with a title, a
 * sliding side menu and callbacks it forwards from activity events. Tests build each activity by
 * hand from the intent Robolectric recorded. Several tests change server.state or stop the server
 * first to reach the failure paths.
 */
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

import java.util.ArrayList;

import appserver.AppServer;
import unnamed.ActionItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CoreTest extends AppTest {
    /**
     * Waits for either outcome of the first load, a filled list or an alert, so the failure tests
     * can use it too.
     */
    private main startMain() throws InterruptedException {
        main home = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> homeList(home).getCount() > 0 || latestAlert() != null);
        return home;
    }

    /**
     * The click only records the intent, so the started BaseActivity is built from it here.
     */
    private BaseActivity openFirstEntry(main home) throws InterruptedException {
        shadowOf(homeList(home)).performItemClick(0);
        Intent started = startedBy(home).intent;
        return Robolectric.buildActivity(BaseActivity.class, started).setup().get();
    }

    /** J1: the home lists the entries that the server's home holds. */
    @Test
    public void homeShowsServerEntries() throws Exception {
        ListView list = homeList(startMain());
        // The expected count is read from server.state, so the check holds for whatever the home
        // array contains.
        assertEquals(server.state.getJSONObject("home").getJSONArray("Items").length(), list.getCount());
        assertEquals("新闻", list.getItemAtPosition(0));
    }

    /** J2, J3: an entry opens its screen inside BaseActivity, titled by the action, for a result. */
    @Test
    public void entryOpensBaseActivity() throws Exception {
        main home = startMain();
        shadowOf(homeList(home)).performItemClick(0);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = startedBy(home);
        assertEquals(BaseActivity.class.getName(), started.intent.getComponent().getClassName());
        // 60234 is the request code main uses when it starts an entry.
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
        // The menu key goes straight to onKeyDown rather than through event dispatch.
        screen.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        waitFor(screen.menuBar::isMenuVisible);
        assertTrue(screen.menuBar.isMenuVisible());
        ListView rows = (ListView) screen.menuBar.getChildAt(0);
        // The row is built from the adapter with no recycled view, so it exists even if the list
        // has not laid it out.
        View homeRow = rows.getAdapter().getView(0, null, rows);
        assertEquals("首页", ((TextView) homeRow.findViewById(R.id.menu_item_text)).getText().toString());
        homeRow.performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(main.class.getName(), started.getComponent().getClassName());
        // The flags must be exactly these two, so the existing main is brought back and the
        // activities above it are cleared.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, started.getFlags());
        waitFor(() -> !screen.menuBar.isMenuVisible());
        assertTrue(!screen.menuBar.isMenuVisible());
    }

    /** The sliding layout: the menu button slides the menu in step by step; a swipe does so while the layout is touchable. */
    @Test
    public void menuSlidesInByButtonAndSwipe() throws Exception {
        BaseActivity screen = openFirstEntry(startMain());
        android.view.ViewGroup titleBar = (android.view.ViewGroup) ((android.view.ViewGroup) screen.menuLayout.getChildAt(0)).getChildAt(0);
        // The menu button is the first child of the title bar, found by position inside the
        // sliding layout's first child.
        titleBar.getChildAt(0).performClick();
        assertTrue(screen.menuBar.isMenuVisible());
        // Right after the tap the menu already counts as visible but is still offset to the left;
        // the wait lets the slide finish at 0.
        assertTrue(screen.menuBar.getTranslationX() < 0);
        waitFor(() -> screen.menuBar.getTranslationX() == 0);
        assertTrue(screen.menuBar.isMenuVisible());
        screen.menuBar.hideMenu();
        waitFor(() -> !screen.menuBar.isMenuVisible());
        // With touch off, the same swipe must leave the menu shut, so the later opening can only
        // come from touchability.
        screen.menuLayout.setTouchable(false);
        swipe(screen.menuLayout);
        assertTrue(!screen.menuBar.isMenuVisible());
        screen.menuLayout.setTouchable(true);
        swipe(screen.menuLayout);
        waitFor(screen.menuBar::isMenuVisible);
        assertTrue(screen.menuBar.isMenuVisible());
    }

    /**
     * Presses 5 pixels from the left edge at height 200, then moves to half the view's width 50 ms
     * later without lifting. The test shows this is enough to open the menu.
     */
    private static void swipe(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5, 200, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, view.getWidth() / 2, 200, 0));
    }

    /** J5: a failed StatusInfo shows its message, its actions, retry and close; retry loads again. */
    @Test
    public void failedLoadOffersActionsAndRetry() throws Exception {
        JSONObject status = server.state.getJSONObject("home").getJSONObject("StatusInfo");
        // The failure comes from the server's StatusInfo, with one action of type 10, while the
        // request itself succeeds.
        status.put("Success", false).put("Message", "维护中")
                .put("Actions", new org.json.JSONArray().put(new JSONObject().put("Title", "公告").put("ActionType", 10)));
        main home = startMain();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("维护中", shadowOf(dialog).getTitle().toString());
        ListView rows = dialog.getListView();
        // The dialog rows are the server's actions first, then retry and close, so one action
        // gives 3 rows.
        assertEquals(3, rows.getCount());
        assertEquals("公告", rows.getItemAtPosition(0));
        assertEquals("重试", rows.getItemAtPosition(1));
        assertEquals("关闭", rows.getItemAtPosition(2));
        // The server is set to succeed before retry, so the reload fills the list.
        status.put("Success", true);
        shadowOf(dialog).clickOnItem(1);
        waitFor(() -> homeList(home).getCount() > 0);
        assertEquals("新闻", homeList(home).getItemAtPosition(0));
    }

    /** J9: back on the home closes every activity of the app. */
    @Test
    public void exitClosesAllActivities() throws Exception {
        main home = startMain();
        BaseActivity screen = openFirstEntry(home);
        // Back on the home finishes the entry screen as well as main.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertTrue(screen.isFinishing());
    }

    /** The load fails outright: the generic message, with retry and close. */
    @Test
    public void unreachableServerShowsLoadFail() throws Exception {
        // With the server stopped, the dialog has a fixed title and only retry and close.
        server.stop();
        startMain();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("加载失败，请稍后再试", shadowOf(dialog).getTitle().toString());
        assertEquals(2, dialog.getListView().getCount());
        assertEquals("重试", dialog.getListView().getItemAtPosition(0));
        // Replaces the stopped server in the shared field with a new one on the app's configured
        // URL.
        server = new AppServer(home().getString(R.string.server_url));
    }

    /** Side-menu icons: a keyword beats the plain action 500 icon; without one the icon URL is asked at 64x64. */
    @Test
    public void menuRowIconsFollowActionAndTitle() throws Exception {
        // menuItems is a static field that BaseActivity's menu reads. Setting it before the
        // activity is built decides the rows, and the field keeps this list afterwards.
        main.menuItems = new ArrayList<ActionItem>();
        main.menuItems.add(menuItem(500, "我的购物车", ""));
        main.menuItems.add(menuItem(500, "其他", ""));
        main.menuItems.add(menuItem(7, "其他", "http://127.0.0.1:1/a_32x32.png"));
        // Built without an intent, since only the menu is checked.
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ListView rows = (ListView) screen.menuBar.getChildAt(0);
        // Rows 0 and 1 both have action 500; the title of row 0 picks the cart icon, while row 1
        // gets the action's own icon.
        assertEquals(R.drawable.icon_cart, iconOf(rows, 0));
        assertEquals(R.drawable.icon_action500, iconOf(rows, 1));
        // Row 2's icon comes from its URL, so no resource ID is checked. Building the row rewrites
        // the item's URL from the 32x32 size to 64x64.
        iconOf(rows, 2);
        assertEquals("http://127.0.0.1:1/a_64x64.png", main.menuItems.get(2).iconUrl);
    }

    /** The host passes results, the back key, resume, saving, finishing and destruction to its screen. */
    @Test
    public void hostRelaysEventsToScreenCallbacks() {
        ArrayList<String> heard = new ArrayList<String>();
        // setup has already run create, start and resume, so the callbacks set below hear only
        // later events.
        org.robolectric.android.controller.ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        BaseActivity screen = controller.get();
        screen.resultCallback = (request, result, data) -> heard.add("result " + request + " " + result);
        screen.keyCallback = code -> heard.add("key " + code);
        screen.refreshCallback = new unnamed.RefreshCallback() {
            public void onResume() {
                heard.add("resume");
            }
        };
        screen.saveStateCallback = bundle -> heard.add("save");
        screen.finishCallback = () -> heard.add("finish");
        screen.cancellable = new unnamed.Cancellable() {
            public void cancelTasks() {
                heard.add("destroy");
            }
        };
        Intent picker = new Intent(screen, main.class);
        // The request code and the result code pass through unchanged, giving "result 60234
        // 10002".
        screen.startActivityForResult(picker, 60234);
        shadowOf(screen).receiveResult(picker, 10002, null);
        // Pause then resume gives "resume", and saving state gives "save".
        controller.pause().resume().saveInstanceState(new android.os.Bundle());
        // KEYCODE_BACK is 4, hence "key 4".
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.finish();
        // finish reaches finishCallback and destroy reaches cancelTasks, which closes the expected
        // order.
        controller.destroy();
        assertEquals(java.util.Arrays.asList("result 60234 10002", "resume", "save", "key 4", "finish", "destroy"), heard);
    }

    private static ActionItem menuItem(int actionId, String title, String iconUrl) {
        ActionItem item = new ActionItem();
        item.actionId = actionId;
        item.title = title;
        item.iconUrl = iconUrl;
        return item;
    }

    /**
     * Gives 0 when the icon view has no background, else the resource ID the drawable was created
     * from.
     */
    private static int iconOf(ListView rows, int position) {
        View row = rows.getAdapter().getView(position, null, rows);
        android.graphics.drawable.Drawable icon = row.findViewById(R.id.menu_item_icon).getBackground();
        return icon == null ? 0 : shadowOf(icon).getCreatedFromResId();
    }

    /**
     * The application context, used here to read the server URL string.
     */
    private static android.content.Context home() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }
}

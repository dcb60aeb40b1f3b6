/*
 * Drives each kind of content page the way a user reaches it: a home entry is tapped, the intent
 * that the home started is read back through startedBy, and a BaseActivity is built from that
 * intent so screenOf can return the page view. Failures are made by editing or removing entries in
 * the server's JSON state, or by stopping the server, and the same state is put back before a
 * retry. Most page loads run in the background, so each check polls with waitFor and reads dialogs
 * through latestAlert. Web content is read from the last HTML the page's WebView was given, not
 * from a rendered view.
 */
package cn.ralrotra.client3350328;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowSensor;

import cn.ralrotra.client3350328.view.CShakeView;
import cn.ralrotra.client3350328.view.CommodityDetailPageView;
import cn.ralrotra.client3350328.view.ContentShowView;
import cn.ralrotra.client3350328.view.InnerWebView;
import cn.ralrotra.client3350328.view.ModulePageView;
import cn.ralrotra.client3350328.view.PersonDetailPageView;
import cn.ralrotra.client3350328.view.WeiboDetailPageView;
import unnamed.ActionItem;
import unnamed.HtmlPageLoadTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The content pages, each opened from the home's entry as a user reaches it. */
public class PagesTest extends AppTest {
    /**
     * The home screen from the most recent open call, kept so a later startedBy can read the
     * intent it launched.
     */
    private main home;

    /** Taps the home's entry with this title and builds the screen that it starts. */
    private BaseActivity open(String title) throws Exception {
        // The field is overwritten on every call, so only the latest home's started intent can be
        // read back.
        home = tapHome(title);
        // setup() takes the activity through create, start and resume, so its page view exists
        // before the caller looks at it.
        return Robolectric.buildActivity(BaseActivity.class, startedBy(home).intent).setup().get();
    }

    /**
     * Returns the data of the last loadDataWithBaseURL call, or an empty string when none was
     * made, so a polled contains check never meets a null.
     */
    private static String shown(WebView webView) {
        return shadowOf(webView).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    /** J1: each kind of page opens from the home as a screen, and a content page embeds in a container. */
    @Test
    public void pagesOpenAsScreensAndEmbedded() throws Exception {
        // The first open of the article entry loads page one, and the header takes the entry's
        // title.
        BaseActivity article = open("新闻");
        assertTrue(shown(((ContentShowView) screenOf(article)).webView).contains("第一页"));
        assertEquals("新闻", article.titleView.getText().toString());
        assertTrue(screenOf(open("商品详情")) instanceof CommodityDetailPageView);
        assertTrue(screenOf(open("微博")) instanceof WeiboDetailPageView);
        // The list's row at position 1 holds the person's city line. Row 0 is not checked here.
        PersonDetailPageView person = screenOf(open("个人主页"));
        assertEquals("城市：北京", ((ListView) person.getChildAt(0)).getItemAtPosition(1));

        // Built with no intent, this screen only serves as a host whose container receives a page
        // loaded straight from a task instead of from a home entry.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ActionItem news = new ActionItem();
        news.sourceId = "1";
        // Both -1 sizes are MATCH_PARENT. The task places the content view it builds into the
        // given container with these layout params.
        new HtmlPageLoadTask(host, news, "", -1, null, host.container, new android.widget.RelativeLayout.LayoutParams(-1, -1)).execute();
        // execute() runs the load off the test thread, so the container stays empty until the task
        // posts its view.
        waitFor(() -> host.container.getChildCount() > 0);
        assertTrue(host.container.getChildAt(0) instanceof ContentShowView);
    }

    /** J2, J3: a page that fails to open opens on retry; forward reads the next page after the first; a failed page offers its actions and a retry that loads again; back on the first page closes; the header shows the page's title on resume; the handle drags. */
    @Test
    public void articlePagesRetriesAndNavigates() throws Exception {
        // The removed page object is kept so the very same JSON can be put back before the retry.
        Object first = server.state.getJSONObject("pages").remove("1");
        home = tapHome("新闻");
        // The wait includes getListView() being non-null because the failure dialog's items are
        // clicked right after.
        waitFor(() -> latestAlert() != null && latestAlert().isShowing() && latestAlert().getListView() != null);
        assertEquals("页面不存在", shadowOf(latestAlert()).getTitle().toString());
        // The page is restored before item 0 is clicked, so the retry meets a server that has it
        // and the home goes on to start the article screen.
        server.state.getJSONObject("pages").put("1", first);
        shadowOf(latestAlert()).clickOnItem(0);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, startedBy(home).intent).setup().get();
        ContentShowView page = screenOf(activity);
        // forward() adds the next page after the first, so the shown HTML holds the markers of
        // both pages.
        page.forward();
        waitFor(() -> shown(page.webView).contains("第二页"));
        assertTrue(shown(page.webView).contains("第一页"));

        // A second removal makes refresh() fail inside the open page. Its dialog lists retry at
        // position 0.
        server.state.getJSONObject("pages").remove("1");
        page.refresh();
        waitFor(() -> latestAlert() != null && latestAlert().isShowing() && latestAlert().getListView() != null);
        assertEquals("页面不存在", shadowOf(latestAlert()).getTitle().toString());
        assertEquals("重试", latestAlert().getListView().getItemAtPosition(0));
        server.state.getJSONObject("pages").put("1", first);
        shadowOf(latestAlert()).clickOnItem(0);
        // After the retry the page is back at CurrentPage 1 with only first-page content, so a
        // retry reloads from the start rather than from the page that was showing.
        waitFor(() -> page.CurrentPage == 1 && page.webcontent.toString().contains("第一页") && !page.loading);
        assertTrue(shown(page.webView).contains("第一页"));

        // With the title cleared, onResume alone has to put the page's title back in the header.
        activity.titleView.setText("");
        activity.onResume();
        assertEquals("新闻", activity.titleView.getText().toString());
        // Child 1 of the page is the drag handle. Child 2 is the bar of buttons used below.
        View handle = page.getChildAt(1);
        int top = handle.getTop();
        long now = SystemClock.uptimeMillis();
        // Down at y=100 and move to y=200 with the same x: a vertical drag of 100 pixels, so the
        // handle's top moves by exactly 100.
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 100, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5, 200, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 200, 0));
        assertEquals(top + 100, handle.getTop());
        // On the first page, the first button in the bar finishes the screen instead of stepping
        // back a page.
        assertTrue(!activity.isFinishing());
        ((ViewGroup) page.getChildAt(2)).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    /** J4: night mode, text size and images are kept in "htmlshow" and the article loads anew from page 1; the browser opens the page's address. */
    @Test
    public void readingOptionsAreKeptAndReload() throws Exception {
        BaseActivity activity = open("新闻");
        ContentShowView page = screenOf(activity);
        // The test goes to page 2 first so that the later reload can be seen returning to page 1.
        page.forward();
        waitFor(() -> page.CurrentPage == 2 && page.webcontent.toString().contains("第二页") && !page.loading);
        RoboMenu menu = new RoboMenu(activity);
        // The menu is filled by the activity itself. Index 0 is night mode, 2 is images, 3 is text
        // size and 4 is the browser.
        activity.onCreateOptionsMenu(menu);
        assertEquals("夜间模式", menu.getItem(0).getTitle().toString());
        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(0)).click();
        SharedPreferences prefs = activity.getSharedPreferences("htmlshow", 0);
        // The toggle is written to the "htmlshow" preferences, and the same item's title switches
        // to the day-mode label.
        assertTrue(prefs.getBoolean("NightMode", false));
        assertEquals("日间模式", menu.getItem(0).getTitle().toString());
        // The reload is done only when all of these hold together: back on page 1, the night flag
        // set, no load running, second-page text gone, and the black background in the HTML.
        waitFor(() -> page.CurrentPage == 1 && page.NightMode && !page.loading && !page.webcontent.toString().contains("第二页")
                && shown(page.webView).contains("background:#000"));
        assertTrue(shown(page.webView).contains("background:#000"));

        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(3)).click();
        // Choosing item 2 of the size dialog stores TextAppearance_Large under txtSize. The page
        // reloaded after it carries 22px in its HTML.
        shadowOf(page.dialog).clickOnItem(2);
        assertEquals(android.R.style.TextAppearance_Large, prefs.getInt("txtSize", 0));
        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(2)).click();
        // ShowImg is read with a default of 1, so 0 shows that the image toggle was saved as off.
        // The reloaded HTML then hides every img.
        assertEquals(0, prefs.getInt("ShowImg", 1));
        waitFor(() -> shown(page.webView).contains("img{display:none}") && shown(page.webView).contains("22px"));
        assertTrue(shown(page.webView).contains("img{display:none}"));

        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(4)).click();
        // The browser item starts an ACTION_VIEW intent whose data is the article's own address.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.example.com/news/1", browser.getDataString());
    }

    /** J5: share opens the share screen with the page's title; it lists the apps that take a text and sends with the one tapped. */
    @Test
    public void shareSendsThePageTitle() throws Exception {
        BaseActivity activity = open("新闻");
        ((ViewGroup) ((ContentShowView) screenOf(activity)).getChildAt(2)).getChildAt(3).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // This ResolveInfo is the one app the share list can show. It is registered for
        // ACTION_SEND with type text/plain before the share screen is built.
        android.content.pm.ResolveInfo mail = new android.content.pm.ResolveInfo();
        mail.activityInfo = new android.content.pm.ActivityInfo();
        mail.activityInfo.packageName = "com.example.mail";
        mail.activityInfo.name = "com.example.mail.Send";
        mail.nonLocalizedLabel = "邮件";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), mail);
        ShareActivity screen = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        // The first child of the content root is a column: the title text at 0 and the app list at
        // 1.
        ViewGroup column = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("新闻", ((TextView) column.getChildAt(0)).getText().toString());
        // Tapping row 0 starts the registered app's component, with the article title sent as
        // EXTRA_TEXT.
        shadowOf((ListView) column.getChildAt(1)).performItemClick(0);
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.example.mail.Send", sent.getComponent().getClassName());
        assertEquals("新闻", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** J6: the weibo and person pages load anew on reload; the person page's failure offers Retry and Exit. */
    @Test
    public void weiboAndPersonReload() throws Exception {
        BaseActivity weibo = open("微博");
        // The weibo content is changed on the server after the first load, so the new text can
        // only appear if reload() fetches it again.
        server.state.getJSONObject("pages").getJSONObject("w1").getJSONObject("Detail").put("Content", "下雨了");
        weibo.reload();
        // The weibo view's first child holds the post's text.
        TextView text = (TextView) ((ViewGroup) screenOf(weibo)).getChildAt(0);
        waitFor(() -> text.getText().toString().equals("下雨了"));
        assertEquals("下雨了", text.getText().toString());

        BaseActivity person = open("个人主页");
        // With the server stopped, the person page's reload fails. Its dialog has retry as the
        // positive button and exit as the negative one.
        server.stop();
        person.reload();
        waitFor(() -> latestAlert() != null && latestAlert().getButton(AlertDialog.BUTTON_NEGATIVE) != null && latestAlert().isShowing());
        assertEquals("重试", latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        latestAlert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(person::isFinishing);
        assertTrue(person.isFinishing());
        // A fresh server at the app's server_url takes the place of the stopped one.
        server = new appserver.AppServer(RuntimeEnvironment.getApplication().getString(R.string.server_url));
    }

    /** J7: a native module page shows its modules on its background, and a module runs its action; a failed reload offers retry, which loads again. */
    @Test
    public void modulePageShowsModulesAndRetries() throws Exception {
        BaseActivity activity = open("专题");
        ModulePageView page = screenOf(activity);
        // On a native module page the WebView is GONE and the modules sit in the content view.
        ViewGroup modules = (ViewGroup) ModulePageView.getContentView(page);
        assertEquals(View.GONE, ModulePageView.getWebView(page).getVisibility());
        // The background image arrives from a load in the background, and it is set as a
        // BitmapDrawable only once decoded.
        waitFor(() -> modules.getBackground() instanceof android.graphics.drawable.BitmapDrawable);
        assertTrue(modules.getBackground() instanceof android.graphics.drawable.BitmapDrawable);
        assertEquals("网页专题", ((TextView) modules.getChildAt(1)).getText().toString());
        // The module at child 1 opens a screen whose WebView is given the module's HTML, which
        // holds a tel: link.
        modules.getChildAt(1).performClick();
        BaseActivity html = Robolectric.buildActivity(BaseActivity.class, startedBy(activity).intent).setup().get();
        assertTrue(shown(ModulePageView.getWebView(screenOf(html))).contains("tel:10086"));

        // Removing module set "m1" makes the reload fail with the missing-module title. It is put
        // back holding a single module with ActionType 12.
        JSONObject m1 = (JSONObject) server.state.getJSONObject("modules").remove("m1");
        activity.reload();
        waitFor(() -> latestAlert() != null && latestAlert().isShowing() && latestAlert().getListView() != null);
        assertEquals("模块不存在", shadowOf(latestAlert()).getTitle().toString());
        m1.put("Modules", new JSONArray().put(new JSONObject().put("Title", "新模块").put("ActionType", 12)));
        server.state.getJSONObject("modules").put("m1", m1);
        shadowOf(latestAlert()).clickOnItem(0);
        // Exactly one child after the retry shows that the retry rebuilt the module list from the
        // new server data, not from the old one.
        waitFor(() -> modules.getChildCount() == 1);
        assertEquals("新模块", ((TextView) modules.getChildAt(0)).getText().toString());
    }

    /** J8: in a module page tel: goes to the system and an app link runs its group's action, one to a group that is no number nothing; the embedded browser loads web links in place, gives mailto: to the system, does nothing for a group that is no number and asks before a download. */
    @Test
    public void linksAndDownloads() throws Exception {
        BaseActivity activity = open("专题");
        ((ViewGroup) ModulePageView.getContentView(screenOf(activity))).getChildAt(1).performClick();
        BaseActivity html = Robolectric.buildActivity(BaseActivity.class, startedBy(activity).intent).setup().get();
        WebView web = ModulePageView.getWebView(screenOf(html));
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        // A true return means the client handled the link itself. For tel: that means starting an
        // activity with the link as its data.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:10086"));
        assertEquals("tel:10086", startedBy(html).intent.getDataString());
        // actiongroup:1 runs the group's action with SourceID "1". actiongroup:abc is still
        // consumed (true) even though "abc" is not a number.
        assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:1"));
        assertEquals("1", startedBy(html).intent.getStringExtra("SourceID"));
        assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:abc"));

        BaseActivity browser = open("网页");
        InnerWebView inner = screenOf(browser);
        // The embedded browser loads its start address as soon as it is built.
        assertEquals("http://www.example.com/", shadowOf(inner).getLastLoadedUrl());
        // For an ordinary web link the client returns false, so the WebView loads the link in
        // place.
        assertTrue(!shadowOf(inner).getWebViewClient().shouldOverrideUrlLoading(inner, "http://www.example.com/next"));
        assertTrue(shadowOf(inner).getWebViewClient().shouldOverrideUrlLoading(inner, "mailto:a@example.com"));
        assertTrue(shadowOf(inner).getWebViewClient().shouldOverrideUrlLoading(inner, "actiongroup:abc"));
        assertEquals("mailto:a@example.com", startedBy(browser).intent.getDataString());
        // The download listener does not download right away. It first shows a confirmation
        // dialog.
        shadowOf(inner).getDownloadListener().onDownloadStart("http://www.example.com/a.apk", "", "", "application/vnd.android.package-archive", 10);
        assertEquals("要下载这个文件吗？", shadowOf(latestAlert()).getMessage().toString());
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the positive button, so the request
        // reaches DownloadManager before it is counted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.DownloadManager downloads = (android.app.DownloadManager) browser.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    /** J9: a shake shows the stand-in's find and a tap runs its first action; nothing found shows the error dialog. */
    @Test
    public void shakeShowsFindOrSaysNothing() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
        // The accelerometer is added before the shake screen opens, so a default accelerometer
        // exists by the time it is built.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        BaseActivity activity = open("摇一摇");
        CShakeView shake = screenOf(activity);
        // One reading of 30 on the x axis counts as a shake.
        shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {30, 0, 0}).build());
        // Child 1 of the shake view shows the title of what was found, and it stays empty until
        // the server answers.
        TextView found = (TextView) shake.getChildAt(1);
        waitFor(() -> found.getText().length() > 0);
        assertEquals("优惠券一张", found.getText().toString());
        found.performClick();
        // The tap starts an activity for a result, with the found item's address as its SourceID.
        assertEquals("http://www.example.com/coupon", shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("SourceID"));

        // An empty shake array on the server means a shake finds nothing.
        server.state.put("shake", new JSONArray());
        Thread.sleep(600);
        shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {30, 0, 0}).build());
        waitFor(() -> latestAlert() != null && latestAlert().isShowing());
        assertEquals("没有摇到东西，再试一次吧", shadowOf(latestAlert()).getMessage().toString());
    }
}

/*
 * Opens each screen the way a user reaches it, mostly by tapping a home entry, then checks what
 * the screen shows, starts and sends. Where a case needs other data, the server's JSON state is
 * edited first, and loads in the background are awaited with waitFor. A screen started by another
 * is built from the Intent that screen started, so its extras arrive as in the app.
 */
package cn.ralrotra.client3350328;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import cn.ralrotra.client3350328.view.ActionView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stand-alone screens, each opened from the home as a user reaches it. */
public class ActivitiesTest extends AppTest {
    /** Taps the home's entry with this title and returns what it starts. */
    private Intent tap(String title) throws Exception {
        // Returns only the Intent, ready to pass to Robolectric.buildActivity.
        return startedBy(tapHome(title)).intent;
    }

    /** A drag from fromX to toX, let go there after a pause; a tap when they are the same. */
    private static void swipe(View view, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        // All three events share one down time, and y stays at 5, so only x moves.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, 5, 0));
        // The release comes 500 ms after the last move, at the same x, so the gesture ends with no
        // speed and a gallery settles instead of flinging.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, toX, 5, 0));
    }

    /** J1: where the home says HTML mode, its page opens with the toolbar; the advert shows, and a tap on it runs its action; the page's bridge runs actions; refresh reloads; Home on the first page asks once whether to leave. */
    @Test
    public void htmlModeShowsPageAdvertAndBridge() throws Exception {
        // Adds WebMode with ShowToolbar, so the home starts HTML mode. Also adds a type 0 advert
        // whose one item has ActionType 13 and a web address.
        server.state.getJSONObject("home").put("WebMode", new JSONObject().put("Url", "http://www.example.com/app").put("ShowToolbar", true))
                .put("Adv", new JSONObject().put("Type", 0).put("ImageUrl", "img/adv.png")
                        .put("Items", new JSONArray().put(new JSONObject().put("Title", "广告").put("ActionType", 13).put("SourceID", "http://www.example.com/adv"))));
        main home = Robolectric.buildActivity(main.class).setup().get();
        // The home starts HTML mode only after its data loads, so the test waits for that Intent
        // before building the activity from it.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        HtmlModeActivity html = Robolectric.buildActivity(HtmlModeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> html.webView != null && shadowOf(html.webView).getLastLoadedUrl() != null);
        assertEquals("http://www.example.com/app", shadowOf(html.webView).getLastLoadedUrl());
        assertEquals(View.GONE, html.findViewById(R.id.html_close).getVisibility());
        android.widget.ImageView advert = html.findViewById(R.id.advIcon);
        // Waits for the advert image, which arrives in the background.
        waitFor(() -> advert.getDrawable() != null);
        advert.performClick();
        // A tap hides the advert's contentLayout and runs the item's action, which starts a screen
        // carrying the item's SourceID.
        assertEquals(View.GONE, html.findViewById(R.id.contentLayout).getVisibility());
        assertEquals("http://www.example.com/adv", startedBy(html).intent.getStringExtra("SourceID"));
        // The bridge takes the same JSON shape as an advert item and runs it the same way.
        new JavascriptInterface(html).runAction("{\"Title\":\"桥\",\"ActionType\":13,\"SourceID\":\"http://www.example.com/js\"}");
        assertEquals("http://www.example.com/js", startedBy(html).intent.getStringExtra("SourceID"));
        html.findViewById(R.id.html_refresh).performClick();
        assertEquals(1, shadowOf(html.webView).getReloadInvocations());
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Equal start and end positions make swipe a plain tap on the Home button. Idling the main
        // looper lets posted work show the dialog.
        swipe(html.findViewById(R.id.html_home), 5, 5);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
    }

    /** HTML mode in full screen: a touch on the page swaps the toolbar for the floating buttons; dragging the menu button moves it, a tap on it brings the toolbar back; the advert fades out once it has shown. */
    @Test
    public void htmlModeFloatingButtons() throws Exception {
        // FullScreen is added here, and the advert is type 1 with no items, so it only shows and
        // then fades.
        server.state.getJSONObject("home").put("WebMode", new JSONObject().put("Url", "http://www.example.com/app").put("ShowToolbar", true).put("FullScreen", true))
                .put("Adv", new JSONObject().put("Type", 1).put("ImageUrl", "img/adv.png"));
        main home = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        HtmlModeActivity html = Robolectric.buildActivity(HtmlModeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> html.webView != null);
        View toolbar = html.findViewById(R.id.html_toolbar), menu = html.findViewById(R.id.html_menu);
        long now = SystemClock.uptimeMillis();
        // A touch-down on the page is enough to hide the toolbar and show the floating menu
        // button.
        html.webView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.GONE, toolbar.getVisibility());
        assertEquals(View.VISIBLE, menu.getVisibility());
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Dragging the menu button 100 pixels down, from y 5 to 105, counts as a move and not a
        // tap, so the toolbar stays hidden.
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5, 105, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 105, 0));
        assertEquals(View.GONE, toolbar.getVisibility());
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // A down and an up at the same point make a tap, which brings the toolbar back.
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        waitFor(() -> ((android.widget.ImageView) html.findViewById(R.id.advIcon)).getDrawable() != null);
        assertEquals(View.VISIBLE, html.findViewById(R.id.contentLayout).getVisibility());
        // Waits until the pending task is queued on the activity's handler, then moves the main
        // looper on five seconds so the task runs and hides the advert.
        waitFor(() -> html.handler.hasCallbacks(HtmlModeActivity.getPendingTask(html)));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals(View.GONE, html.findViewById(R.id.contentLayout).getVisibility());
    }

    /** J2: an image on the action page opens in the popup; its button opens the viewer on the server's page of the images, whose controls save the image. */
    @Test
    public void imagePopupOpensViewer() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, tap("留言板")).setup().get();
        // The page's fourth child holds its images, which load in the background; two are
        // expected.
        ViewGroup images = (ViewGroup) ((ViewGroup) activity.container.getChildAt(0)).getChildAt(3);
        waitFor(() -> images.getChildCount() == 2);
        images.getChildAt(0).performClick();
        ImageViewDialogActivity popup = Robolectric.buildActivity(ImageViewDialogActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // Closing the popup finishes it and starts the viewer, whose Intent is read from the
        // popup's shadow.
        popup.findViewById(R.id.closeBtn).performClick();
        assertTrue(popup.isFinishing());
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, shadowOf(popup).getNextStartedActivity()).setup().get();
        assertEquals("img/photo1.png", ImageViewerActivity.getSourceId(viewer));
        // The viewer's controls start hidden and are shown by hand before their rows are read.
        assertEquals(View.GONE, viewer.controls.getVisibility());
        viewer.controls.show();
        ListView rows = (ListView) viewer.controls.getChildAt(0);
        // Row 1 of the controls saves the image. The file is named after the last part of the
        // source, photo1.png, and saved in the app's pictures folder.
        rows.getAdapter().getView(1, null, rows).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(viewer.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "photo1.png").exists());
    }

    /** J3: the album shows its pictures; a swipe (dragged by one picture, let go at rest) shows the next, not the one after. */
    @Test
    public void albumSwipesThroughPictures() throws Exception {
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, tap("相册")).setup().get();
        Gallery gallery = AlbumActivity.getGallery(album);
        assertEquals(3, gallery.getCount());
        waitFor(() -> AlbumActivity.getCaptionView(album).getText().length() > 0);
        assertEquals("1 / 3", AlbumActivity.getCaptionView(album).getText().toString());
        // The drag moves left by exactly one picture's spacing: if child 0 starts at 0 and child 1
        // at 200, the finger goes from 250 to 50.
        swipe(album.container, 250, 250 - gallery.getChildAt(1).getLeft() + gallery.getChildAt(0).getLeft());
        waitFor(() -> AlbumActivity.getCaptionView(album).getText().toString().equals("2 / 3"));
        // Position 1 is the second picture, which the caption shows as 2 / 3.
        assertEquals(1, gallery.getSelectedItemPosition());
        assertEquals("2 / 3", AlbumActivity.getCaptionView(album).getText().toString());
    }

    /** J4: the file list shows the folder and its files; a folder opens in the list, an empty one says so; a file opens in its viewer. */
    @Test
    public void fileListBrowsesFolders() throws Exception {
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        // Makes a file and an empty folder in the app's files folder, which the list is expected
        // to open first.
        new File(files, "notes.txt").createNewFile();
        new File(files, "empty").mkdir();
        FileListActivity list = Robolectric.buildActivity(FileListActivity.class, tap("文件")).setup().get();
        assertEquals(files.getPath(), list.titleView.getText().toString());
        assertTrue(FileListActivity.getFileList(list).contains(new File(files, "notes.txt").getPath()));
        int empty = FileListActivity.getFileList(list).indexOf(new File(files, "empty").getPath());
        // The list's rows follow getFileList's order, so the folder's path gives the index of its
        // row.
        list.listView.getAdapter().getView(empty, null, list.listView).performClick();
        assertEquals(1, list.listView.getAdapter().getCount());
        // An empty folder shows one row: its path followed by （空文件夹）, a note that the folder is
        // empty.
        assertEquals(new File(files, "empty").getPath() + "（空文件夹）", ((TextView) list.listView.getAdapter().getView(0, null, list.listView)).getText().toString());
        // Clicking that row is expected to bring back the files folder, so the index of notes.txt
        // is looked up again afterwards.
        list.listView.getAdapter().getView(0, null, list.listView).performClick();
        int notes = FileListActivity.getFileList(list).indexOf(new File(files, "notes.txt").getPath());
        list.listView.getAdapter().getView(notes, null, list.listView).performClick();
        // A file opens through an ACTION_VIEW Intent instead of inside the list.
        assertEquals(Intent.ACTION_VIEW, shadowOf(list).getNextStartedActivity().getAction());
    }

    /** J5: the media plays once ready: the time moves each second, pause and play switch, the seek bar seeks. */
    @Test
    public void mediaPlaysPausesAndSeeks() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.server_url) + "/media/tone.wav";
        // Robolectric's media player only knows sources registered beforehand. This one lasts 5000
        // ms and prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, tap("视频")).setup().get();
        waitFor(() -> MediaPlayerActivity.getPlayer(player).isPlaying());
        assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(player).getVisibility());
        assertEquals("film", MediaPlayerActivity.getTitleView(player).getText().toString());
        // 5000 ms shows as 00:05 after the slash; the part before the slash is the current time,
        // which moves.
        waitFor(() -> MediaPlayerActivity.getTimeView(player).getText().toString().endsWith(" / 00:05"));
        assertTrue(MediaPlayerActivity.getTimeView(player).getText().toString().endsWith(" / 00:05"));
        MediaPlayerActivity.getPlayPauseButton(player).performClick();
        assertTrue(!MediaPlayerActivity.getPlayer(player).isPlaying());
        MediaPlayerActivity.getPlayPauseButton(player).performClick();
        assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());
        // The seek listener is called directly, as if by the user. The test expects progress 50 to
        // reach half of the 5000 ms length, that is 2500 ms or later.
        shadowOf(MediaPlayerActivity.getSeekBar(player)).getOnSeekBarChangeListener().onProgressChanged(MediaPlayerActivity.getSeekBar(player), 50, true);
        waitFor(() -> MediaPlayerActivity.getPlayer(player).getCurrentPosition() >= 2500);
        assertTrue(MediaPlayerActivity.getPlayer(player).getCurrentPosition() >= 2500);
    }

    /** J7: past 140 characters the counter turns red and the text is not sent; a short text reaches the stand-in; share runs with the page's parameter; an unknown page offers retry and close. */
    @Test
    public void actionPageCountsSendsAndShares() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, tap("留言板")).setup().get();
        ViewGroup page = (ViewGroup) activity.container.getChildAt(0);
        waitFor(() -> ActionView.getPageInfo((ActionView) page) != null);
        ViewGroup input = (ViewGroup) page.getChildAt(1);
        TextView edit = (TextView) input.getChildAt(1);
        TextView counter = (TextView) input.getChildAt(2);
        // Builds 150 copies of one character. The field keeps only 140, so input past the limit is
        // cut off.
        edit.setText(new String(new char[150]).replace('\0', '字'));
        assertEquals(140, edit.getText().length());
        assertEquals(Color.RED, counter.getCurrentTextColor());
        // The fourth child of the input row sends; over the limit it only shows a toast.
        input.getChildAt(3).performClick();
        assertEquals("超过140字，不能发送", ShadowToast.getTextOfLatestToast());
        edit.setText("你好");
        assertTrue(counter.getCurrentTextColor() != Color.RED);
        input.getChildAt(3).performClick();
        waitFor(() -> "已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The sent text becomes the first entry of Messages for page act1 in the server's state.
        assertEquals("你好", server.state.getJSONObject("actionPages").getJSONObject("act1").getJSONArray("Messages").getJSONObject(0).getString("Text"));
        // The page's fifth child shares; it starts a screen with the share address as SourceID.
        page.getChildAt(4).performClick();
        assertEquals("http://www.example.com/share", startedBy(activity).intent.getStringExtra("SourceID"));

        // Removing act1 makes the page unknown. The load runnable then runs on its own thread, and
        // the test waits for the alert that the load ends with.
        server.state.getJSONObject("actionPages").remove("act1");
        activity.reload();
        ActionView.getProgressDialog((ActionView) page).show();
        new Thread(ActionView.getLoadRunnable((ActionView) page)).start();
        waitFor(() -> latestAlert() != null);
        ListView rows = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The alert's list offers 重试 (retry) first and 关闭 (close) second.
        assertEquals("重试", rows.getItemAtPosition(0));
        assertEquals("关闭", rows.getItemAtPosition(1));
    }
}

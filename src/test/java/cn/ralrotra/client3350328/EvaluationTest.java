/*
 * Drives the evaluation screen under Robolectric for a logged-in user. It covers the character
 * counter, the refusal of an empty evaluation, sending an evaluation as an item comment or as the
 * finish of an order, and picking, capturing and uploading pictures. Each scenario taps an entry
 * on a freshly set-up main activity, rebuilds the intent that the tap started as a BaseActivity,
 * and takes the screen from that activity's container. It then checks server.state to see what
 * arrived. MediaStoreStandIn answers the media store call the camera path makes, and waitFor lets
 * asynchronous sends and uploads finish before each assertion.
 */
package cn.ralrotra.client3350328;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.ralrotra.client3350328.view.WeShopAlbumView;
import cn.ralrotra.client3350328.view.WeShopEvaluationView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Evaluations and their pictures, for a user logged in on the stand-in. */
public class EvaluationTest extends LoggedInTest {
    /**
     * tap must come first, because startedBy(home) reads the intent that the tap issued. setup()
     * runs the rebuilt activity through create, start and resume before it is returned, so its
     * container is already filled.
     */
    private BaseActivity open(main home, String title) throws Exception {
        tap(home, title);
        return Robolectric.buildActivity(BaseActivity.class, startedBy(home).intent).setup().get();
    }

    /**
     * The screen is expected to be the container's first child. A ClassCastException here means
     * the tap opened some other page.
     */
    private static WeShopEvaluationView evaluation(BaseActivity activity) {
        return (WeShopEvaluationView) activity.container.getChildAt(0);
    }

    /**
     * The submit control is the child at index 1 of the group returned by getCountBar.
     */
    private static View submit(WeShopEvaluationView view) {
        return ((ViewGroup) WeShopEvaluationView.getCountBar(view)).getChildAt(1);
    }

    /** Job 5: the counter counts down; an empty evaluation is refused; sent directly it becomes the item's comment (result 222); from a shipped order it receives the order (result 60235). */
    @Test
    public void evaluationSentDirectlyOrAsOrderFinish() throws Exception {
        // A new main activity is built for each entry tap, so earlier taps leave no state behind.
        BaseActivity activity = open(Robolectric.buildActivity(main.class).setup().get(), "写评价");
        WeShopEvaluationView view = evaluation(activity);
        // The limit is 140 characters, and typing "很舒服" (three characters) leaves 140 − 3 = 137.
        assertEquals("还可以输入140字", WeShopEvaluationView.getCountText(view).getText().toString());
        submit(view).performClick();
        assertEquals("请写下评价，或等图片上传完", ShadowToast.getTextOfLatestToast());
        WeShopEvaluationView.getMessageEdit(view).setText("很舒服");
        assertEquals("还可以输入137字", WeShopEvaluationView.getCountText(view).getText().toString());
        submit(view).performClick();
        // Submission finishes the activity asynchronously. Result code 222 marks an evaluation
        // sent directly, which the server stores as the first entry in Comments for item "1".
        waitFor(activity::isFinishing);
        assertEquals(222, shadowOf(activity).getResultCode());
        assertEquals("评价已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("很舒服", server.state.getJSONObject("items").getJSONObject("1").getJSONArray("Comments").getJSONObject(0).getString("Content"));

        // In the second half, an order reached through "待收货" is evaluated, and sending it finishes
        // the order with result 60235.
        BaseActivity orders = open(Robolectric.buildActivity(main.class).setup().get(), "待收货");
        android.widget.ListView list = cn.ralrotra.client3350328.view.WeShopMyOrderView.getOrderListView(
                (cn.ralrotra.client3350328.view.WeShopMyOrderView) orders.container.getChildAt(0));
        // Order rows appear only after the list loads, so the test waits for a child before
        // tapping the first row's first action.
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.order_item_first_action).performClick();
        BaseActivity finish = Robolectric.buildActivity(BaseActivity.class, startedBy(orders).intent).setup().get();
        WeShopEvaluationView.getMessageEdit(evaluation(finish)).setText("收到了");
        submit(evaluation(finish)).performClick();
        waitFor(finish::isFinishing);
        assertEquals(60235, shadowOf(finish).getResultCode());
        // The order that the first action works on sits at index 1 of demo's orders. The send
        // changes its State to "finished" and stores the text under Evaluation.Text.
        JSONObject order = server.state.getJSONObject("orders").getJSONArray("demo").getJSONObject(1);
        assertEquals("finished", order.getString("State"));
        assertEquals("收到了", order.getJSONObject("Evaluation").getString("Text"));
    }

    /** Job 6: pictures from an album (at most 9; a tap on a chosen one removes it) and the camera, each uploaded without leaving threads behind, sent with the evaluation. */
    @Test
    public void picturesPickedUploadedAndSent() throws Exception {
        // Seven photos, ph4 to ph10, are appended to demo's first album so that the grid has at
        // least ten cells to tap, one more than the limit of nine.
        JSONArray photos = server.state.getJSONObject("albums").getJSONArray("demo").getJSONObject(0).getJSONArray("Photos");
        for (int i = 4; i <= 10; i++) {
            photos.put("img/ph" + i + ".png");
        }
        BaseActivity activity = open(Robolectric.buildActivity(main.class).setup().get(), "写评价");
        WeShopEvaluationView view = evaluation(activity);
        // The test waits for the cover list to hold its one entry before tapping the upload
        // layout.
        waitFor(() -> WeShopEvaluationView.getCoverList(view).size() == 1);
        WeShopEvaluationView.getUploadLayout(view).performClick();
        Intent pick = startedBy(activity).intent;
        BaseActivity picker = Robolectric.buildActivity(BaseActivity.class, pick).setup().get();
        WeShopAlbumView album = (WeShopAlbumView) picker.container.getChildAt(0);
        GridView net = (GridView) album.getChildAt(0);
        // Ten taps on cells 0 to 9 leave the count at "9/9", so the tenth cell is not added.
        for (int i = 0; i < 10; i++) {
            net.getAdapter().getView(i, null, net).performClick();
        }
        assertEquals("9/9", WeShopAlbumView.getCountText(album).getText().toString());
        // The chosen strip is the album's child at index 3. Two taps on its first entry remove two
        // pictures, so the count goes from 9 to 7.
        GridView chosen = (GridView) album.getChildAt(3);
        chosen.getAdapter().getView(0, null, chosen).performClick();
        chosen.getAdapter().getView(0, null, chosen).performClick();
        assertEquals("7/9", WeShopAlbumView.getCountText(album).getText().toString());
        // Tapping cells 2 to 8 again deselects those seven pictures, so the count goes from 7 to
        // 0. The tap on cell 0 then chooses one picture again.
        for (int i = 2; i < 9; i++) {
            net.getAdapter().getView(i, null, net).performClick();
        }
        assertEquals("0/9", WeShopAlbumView.getCountText(album).getText().toString());
        net.getAdapter().getView(0, null, net).performClick();

        // Inside the album's child at index 2, index 1 is the camera button and index 2 is the
        // confirm button that ends the picker with result 50000.
        View camera = ((ViewGroup) album.getChildAt(2)).getChildAt(1);
        // When external storage reads as removed, the camera refuses and shows an alert that
        // includes the storage state string ("removed").
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        camera.performClick();
        waitFor(() -> latestMessage() != null);
        assertEquals("无法保存照片：removed", latestMessage());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registering the provider under MediaStore.AUTHORITY lets the camera path's media store
        // call return a Bundle instead of failing.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        camera.performClick();
        Intent capture = startedBy(picker).intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The test writes 10000 zero bytes to the camera path so that a non-empty file exists
        // before RESULT_OK is delivered. The captured photo then brings the count to "2/9".
        FileOutputStream photo = new FileOutputStream(new File(WeShopAlbumView.getCameraPath(album)));
        photo.write(new byte[10000]);
        photo.close();
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals("2/9", WeShopAlbumView.getCountText(album).getText().toString());
        ((ViewGroup) album.getChildAt(2)).getChildAt(2).performClick();
        assertEquals(50000, shadowOf(picker).getResultCode());

        // The number of pool threads is sampled before the two uploads. After both finish, the
        // count must not have grown, so no upload worker stays alive.
        long pools = poolThreads();
        // The picker's result intent is handed to the evaluation activity under the original pick
        // intent, as if the picker had returned normally.
        shadowOf(activity).receiveResult(pick, 50000, shadowOf(picker).getResultIntent());
        waitFor(() -> WeShopEvaluationView.getUploadedPics(view).size() == 2);
        assertTrue(poolThreads() <= pools);
        // Once pictures are uploaded, the picture list shows and the upload layout hides.
        assertEquals(View.VISIBLE, WeShopEvaluationView.getUploadListView(view).getVisibility());
        assertEquals(View.GONE, WeShopEvaluationView.getUploadLayout(view).getVisibility());
        submit(view).performClick();
        waitFor(activity::isFinishing);
        // No text was typed, yet the stored comment reads "晒图", so a picture-only evaluation is
        // sent with that text.
        JSONObject comment = server.state.getJSONObject("items").getJSONObject("1").getJSONArray("Comments").getJSONObject(0);
        assertEquals("晒图", comment.getString("Content"));
        assertEquals(2, comment.getJSONArray("Pictures").length());
        // One URL comes from the album (ph1) and one from an upload. Their order is not fixed, so
        // the two are joined before being searched.
        String pictures = comment.getJSONArray("Pictures").getJSONObject(0).getString("Url") + comment.getJSONArray("Pictures").getJSONObject(1).getString("Url");
        assertTrue(pictures, pictures.contains("img/ph1.png") && pictures.contains("img/upload"));
    }

    /** The device's media store, which scans the camera's file before the camera starts. */
    public static final class MediaStoreStandIn extends android.content.ContentProvider {
        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, android.net.Uri.fromFile(new File(arg)));
            return out;
        }

        /**
         * Returning true marks the provider as loaded, so Robolectric keeps it registered.
         */
        public boolean onCreate() {
            return true;
        }

        /**
         * Queries, type lookups, inserts, deletes and updates all answer with null or 0.
         */
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        public String getType(android.net.Uri uri) {
            return null;
        }

        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Returns null when no alert exists yet, so waitFor can poll it until a message appears.
     */
    private static String latestMessage() {
        return latestAlert() != null ? shadowOf(latestAlert()).getMessage().toString() : null;
    }
}

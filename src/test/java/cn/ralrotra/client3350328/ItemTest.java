/*
 * Exercises the item page opened from the home entry "运动鞋". It checks loading, the gallery, the
 * expandable panel, the quantity and total, favourites, comments, the shop card and sharing. Each
 * test opens a fresh page with item(), reaches controls through WeShopDetailPageView's static
 * accessors, taps them, and then checks the intents the activity started or the data in
 * server.state. Loads and sends run asynchronously, so each change is awaited with waitFor before
 * it is asserted. Tests that need a user call loginDemo before opening the page, because a page
 * opened earlier keeps its logged-out state.
 */
package cn.ralrotra.client3350328;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;
import unnamed.ActionItem;
import unnamed.PlaybackHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The item page, opened from the home's entry, against the stand-in. */
public class ItemTest extends AppTest {
    /**
     * Every call opens a new activity, so the page's state comes from server.state as it is at
     * that moment.
     */
    private BaseActivity item() throws Exception {
        return openFromHome("运动鞋");
    }

    private static WeShopDetailPageView page(BaseActivity activity) {
        return (WeShopDetailPageView) activity.container.getChildAt(0);
    }

    /**
     * A ListView holds children only for visible rows, so the adapter position is shifted by the
     * first visible position. The result is null while that row is not laid out.
     */
    private static View row(WeShopDetailPageView page, int position) {
        ListView list = WeShopDetailPageView.getCommentListView(page);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Job 1: the item's pictures, name, price, comments, favourites and shop card, loaded again without leaving threads behind; an unknown item shows the stand-in's message. */
    @Test
    public void itemShowsFromStandInOrSaysWhyNot() throws Exception {
        // The page is opened twice, and the second load must not leave more pool threads than were
        // counted before the first.
        long pools = poolThreads();
        item();
        BaseActivity activity = item();
        assertTrue(poolThreads() <= pools);
        WeShopDetailPageView page = page(activity);
        // At quantity 1, the total equals the unit price of ¥199.00.
        assertEquals(3, WeShopDetailPageView.getGallery(page).getAdapter().getCount());
        assertNotNull(withText(page, "运动鞋"));
        assertNotNull(withText(page, "¥199.00"));
        assertEquals("¥199.00", WeShopDetailPageView.getTotalPriceText(page).getText().toString());
        assertEquals(1, WeShopDetailPageView.getCommentListView(page).getAdapter().getCount());
        assertEquals(1, WeShopDetailPageView.getFavListView(page).getAdapter().getCount());
        assertNotNull(withText(page, "店铺专题"));

        // Action type 20 with ItemID=99, an id that server.state does not hold, runs through
        // PlaybackHelper the way a tap would.
        ActionItem unknown = new ActionItem();
        unknown.actionType = 20;
        unknown.actionParam = "ItemID=99";
        PlaybackHelper.runAction(activity, unknown, null);
        // A ProgressDialog shows while the item loads. Once the latest dialog is something else,
        // the error alert titled "商品不存在" has replaced it.
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        assertEquals("商品不存在", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
    }

    /** Job 2: the gallery moves on by itself; a tap opens the album of its pictures, the head picture the item's pictures. */
    @Test
    public void galleryScrollsAndOpensAlbumAndPictures() throws Exception {
        BaseActivity activity = item();
        WeShopDetailPageView page = page(activity);
        WeShopDetailPageView.AutoGallery gallery = WeShopDetailPageView.getGallery(page);
        // The gallery moves from position 0 to 1 with no input.
        waitFor(() -> gallery.getSelectedItemPosition() == 1);
        assertEquals(1, gallery.getSelectedItemPosition());

        // A gallery tap opens AlbumActivity, passing all three picture URLs in "piclist".
        shadowOf(gallery).performItemClick(1);
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(3, album.getStringArrayExtra("piclist").length);

        // The head picture opens a page whose ScrollView wraps a group of two children.
        WeShopDetailPageView.getPicHolder(page).performClick();
        BaseActivity pictures = Robolectric.buildActivity(BaseActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ScrollView scroll = (ScrollView) pictures.container.getChildAt(0);
        assertEquals(2, ((ViewGroup) scroll.getChildAt(0)).getChildCount());
    }

    /** Job 3: the panel expands with the head picture and collapses; expanded, the detail toggle opens the rich-text page of the sku and quantity. */
    @Test
    public void panelExpandsCollapsesAndOpensDetail() throws Exception {
        BaseActivity activity = item();
        WeShopDetailPageView page = page(activity);
        // The tap target is the parent of the "item_more" text, not the text itself. The same
        // parent collapses the panel again later.
        View expand = withText(page, activity.getString(R.string.item_more));
        ((View) expand.getParent()).performClick();
        waitFor(() -> !WeShopDetailPageView.isCollapsed(page));
        assertEquals(View.VISIBLE, WeShopDetailPageView.getExpandView(page).getVisibility());
        // The head picture's drawable arrives asynchronously after the panel expands.
        waitFor(() -> WeShopDetailPageView.getPicHolder(page).getDrawable() != null);
        assertNotNull(WeShopDetailPageView.getPicHolder(page).getDrawable());

        withText(page, activity.getString(R.string.item_detail)).performClick();
        BaseActivity detail = Robolectric.buildActivity(BaseActivity.class, startedBy(activity).intent).setup().get();
        // The detail page's title is the item name followed by "图文详情".
        assertEquals("运动鞋图文详情", detail.titleView.getText().toString());

        ((View) expand.getParent()).performClick();
        waitFor(() -> WeShopDetailPageView.isCollapsed(page));
        // When collapsed, the expand view is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, WeShopDetailPageView.getExpandView(page).getVisibility());
    }

    /** Job 4: the quantity changes the total; it does not go under one. */
    @Test
    public void quantityChangesTotal() throws Exception {
        BaseActivity activity = item();
        WeShopDetailPageView page = page(activity);
        View picker = WeShopDetailPageView.getQuantityPicker(page);
        // Two "+" taps raise the quantity from 1 to 3, so the total is 3 × 199 = 597. Three "-"
        // taps go to 2, then 1, then stay at 1, giving ¥199.00.
        withText(picker, "+").performClick();
        withText(picker, "+").performClick();
        assertEquals("¥597.00", WeShopDetailPageView.getTotalPriceText(page).getText().toString());
        for (int i = 0; i < 3; i++) {
            withText(picker, "-").performClick();
        }
        assertEquals("¥199.00", WeShopDetailPageView.getTotalPriceText(page).getText().toString());
    }

    /** Job 5: add and remove the favourite; a refused call keeps the count; logged out, the login screen opens instead. */
    @Test
    public void favouriteAddsRemovesAndKeepsCountOnFailure() throws Exception {
        // With nobody logged in, the favourite tap starts LoginActivity instead of sending.
        BaseActivity loggedOut = item();
        WeShopDetailPageView.getFavIcon(page(loggedOut)).performClick();
        assertEquals(LoginActivity.class.getName(), startedBy(loggedOut).intent.getComponent().getClassName());

        loginDemo();
        BaseActivity activity = item();
        WeShopDetailPageView page = page(activity);
        // The count text is the child at index 1 of the favourite icon's parent.
        TextView count = (TextView) ((ViewGroup) WeShopDetailPageView.getFavIcon(page).getParent()).getChildAt(1);
        // Adding a favourite raises the count from 1 to 2, switches the icon to fav_on, and lists
        // two favourites both on the page and in server.state.
        WeShopDetailPageView.getFavIcon(page).performClick();
        waitFor(() -> "2".equals(count.getText().toString()));
        assertEquals(R.drawable.fav_on, shadowOf(WeShopDetailPageView.getFavIcon(page).getDrawable()).getCreatedFromResId());
        assertEquals(2, WeShopDetailPageView.getFavListView(page).getAdapter().getCount());
        assertEquals(2, server.state.getJSONObject("items").getJSONObject("1").getJSONArray("Favs").length());

        WeShopDetailPageView.getFavIcon(page).performClick();
        waitFor(() -> "1".equals(count.getText().toString()));
        assertEquals(R.drawable.fav_off, shadowOf(WeShopDetailPageView.getFavIcon(page).getDrawable()).getCreatedFromResId());
        assertEquals(1, WeShopDetailPageView.getFavListView(page).getAdapter().getCount());

        JSONObject item = server.state.getJSONObject("items").getJSONObject("1");
        // Replacing Favs on the server with a single entry for uid 7 ("demo") makes the next add
        // fail. The toast shows, and the count stays "1".
        item.put("Favs", new JSONArray().put(new JSONObject().put("ID", 9).put("Uid", 7).put("User", "demo").put("Pic", "img/u7.png")));
        WeShopDetailPageView.getFavIcon(page).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("已经收藏过了", ShadowToast.getTextOfLatestToast());
        assertEquals("1", count.getText().toString());
    }

    /** Job 6: post a comment and a reply, delete one's own; with none left the no-comment text shows; an empty one is refused. */
    @Test
    public void commentsPostReplyDeleteAndEmptyText() throws Exception {
        loginDemo();
        // With Comments emptied before the page opens, the empty text shows "nocomment".
        server.state.getJSONObject("items").getJSONObject("1").put("Comments", new JSONArray());
        BaseActivity activity = item();
        WeShopDetailPageView page = page(activity);
        TextView empty = WeShopDetailPageView.getEmptyTextView(page);
        assertEquals(activity.getString(R.string.nocomment), empty.getText().toString());

        WeShopDetailPageView.getCommentInput(page).setText("");
        withText(page, activity.getString(R.string.send)).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());

        WeShopDetailPageView.getCommentInput(page).setText("好看");
        withText(page, activity.getString(R.string.send)).performClick();
        // The posted comment appears as row 0, and the empty text turns GONE.
        waitFor(() -> row(page, 0) != null);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals("好看", ((TextView) row(page, 0).findViewById(R.id.textview_content)).getText().toString());

        // Tapping the row's imageview_delete fills the input with "@demo:". The reply built from
        // it is stored with ReplyID 2 and ReplyUserID 7.
        row(page, 0).findViewById(R.id.imageview_delete).performClick();
        assertEquals("@demo:", WeShopDetailPageView.getCommentInput(page).getText().toString());
        WeShopDetailPageView.getCommentInput(page).append("谢谢");
        withText(page, activity.getString(R.string.send)).performClick();
        waitFor(() -> WeShopDetailPageView.getCommentListView(page).getChildCount() == 2);
        // The newest comment is at index 0 of the server's Comments.
        JSONObject reply = server.state.getJSONObject("items").getJSONObject("1").getJSONArray("Comments").getJSONObject(0);
        assertEquals("@demo:谢谢", reply.getString("Content"));
        assertEquals(2, reply.getInt("ReplyID"));
        assertEquals(7, reply.getInt("ReplyUserID"));

        // Each pass taps textview_reply on the top row, which removes one comment, so the count
        // goes 1 and then 0. The copy into expected gives the lambda an effectively final value.
        for (int left = 1; left >= 0; left--) {
            row(page, 0).findViewById(R.id.textview_reply).performClick();
            int expected = left;
            waitFor(() -> WeShopDetailPageView.getCommentAdapter(page).getCount() == expected);
        }
        assertEquals(0, server.state.getJSONObject("items").getJSONObject("1").getJSONArray("Comments").length());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(activity.getString(R.string.nocomment), empty.getText().toString());
    }

    /** Job 7: the shop card opens the shop, its contact, its manager's and owner's pages, the shop page and its menu. */
    @Test
    public void shopCardOpensItsActions() throws Exception {
        BaseActivity activity = item();
        WeShopDetailPageView page = page(activity);
        // The "item_shop" tap opens the shop card, and each action's intent is read right after
        // its tap through startedBy.
        withText(page, activity.getString(R.string.item_shop)).performClick();
        withText(page, activity.getString(R.string.shop_enter)).performClick();
        assertEquals("http://www.example.com/shop3", startedBy(activity).intent.getStringExtra("SourceID"));
        withText(page, activity.getString(R.string.shop_contact)).performClick();
        assertEquals("toUID=9", startedBy(activity).intent.getStringExtra("ActionParam"));
        withText(page, activity.getString(R.string.shop_manager)).performClick();
        assertEquals("&hpUid=8", startedBy(activity).intent.getStringExtra("ActionParam"));
        withText(page, activity.getString(R.string.shop_home)).performClick();
        Intent shop = startedBy(activity).intent;
        // The shop page action has type 200010 and parameter "&shopId=3".
        assertEquals(200010, ((ActionItem) shop.getSerializableExtra("ActionItem")).actionType);
        assertEquals("&shopId=3", shop.getStringExtra("ActionParam"));
        withText(page, "店铺专题").performClick();
        assertTrue(startedBy(activity).intent.hasExtra("ModulePage"));
    }

    /** Job 8: share the item's name, first picture and action. */
    @Test
    public void shareSendsItem() throws Exception {
        BaseActivity activity = item();
        withText(page(activity), activity.getString(R.string.share)).performClick();
        // Sharing starts ShareActivity without asking for a result, passing the item name, its
        // first picture and an ActionItem of type 20.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("运动鞋", share.getStringExtra("Title"));
        assertEquals("img/i1a.png", share.getStringExtra("ImageURL"));
        assertEquals(20, ((ActionItem) share.getSerializableExtra("ActionItem")).actionType);
    }
}

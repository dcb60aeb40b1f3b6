/*
 * Opens each content list from its home entry and checks paging, item taps, tab switching and
 * failure handling against server.state. Helpers find a screen's ListView, move a list to a row
 * and lay it out at once so that loads triggered by scrolling fire, wait for a new alert, and add
 * favourite items for demo. Screens come from screenOf, and their state is read through static
 * accessors. Loads are awaited with waitFor. Failures are caused by removing entries from
 * server.state before a reload, which shows each screen's own way of reporting them: an alert, a
 * row or a toast.
 */
package cn.ralrotra.client3350328;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3350328.component.LayoutRelative;
import cn.ralrotra.client3350328.view.CListFullView;
import cn.ralrotra.client3350328.view.CListGalleryView;
import cn.ralrotra.client3350328.view.CListGridView;
import cn.ralrotra.client3350328.view.CListView;
import cn.ralrotra.client3350328.view.MListView;
import unnamed.ActionItem;
import unnamed.FavListTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The content lists, each opened from the home's entry as a user reaches it. */
public class ListsTest extends AppTest {
    /**
     * Only direct children are searched, and the first ListView found is returned. The result is
     * null when the screen holds none.
     */
    private static ListView listOf(ViewGroup screen) {
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i) instanceof ListView)
                return (ListView) screen.getChildAt(i);
        }
        return null;
    }

    /** Scrolls a list to a row, and lays it out there at once. */
    private static void scrollTo(android.widget.AbsListView list, int position) {
        list.setSelection(position);
        // Measuring at the list's current size with EXACTLY, then laying it out at its current
        // bounds, builds the rows for the new selection immediately. Those rows are what set off
        // end-of-list loading.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** Waits for an alert, other than the one given and than a loading dialog. */
    private static AlertDialog nextAlert(AlertDialog previous) throws Exception {
        // With previous set to null, any alert satisfies the wait. Otherwise the wait only ends
        // once a different alert has appeared.
        waitFor(() -> latestAlert() != null && latestAlert() != previous);
        assertTrue(latestAlert() != previous);
        return latestAlert();
    }

    /** Logs demo in, with n more items, 收藏1 to 收藏n, that demo keeps as favourites. */
    private void favourites(int n) throws Exception {
        loginDemo();
        for (int i = 1; i <= n; i++) {
            // Round-tripping item "2" through toString makes an independent deep copy, so the
            // edits below leave item "2" unchanged. For example, n = 25 adds keys "101" to "125",
            // each favourited once by uid 7.
            JSONObject item = new JSONObject(server.state.getJSONObject("items").getJSONObject("2").toString());
            item.getJSONObject("Item").put("ItemID", 100 + i).put("Title", "收藏" + i);
            item.put("Favs", new JSONArray().put(new JSONObject().put("ID", 100 + i).put("Uid", 7).put("User", "demo").put("Pic", "img/u7.png")));
            server.state.getJSONObject("items").put(String.valueOf(100 + i), item);
        }
    }

    /** J1, J4: favourites come 20 a page; scrolling to the end shows the footer and loads the last page; Home goes to main. */
    @Test
    public void favouritesPageForwardAndGoHome() throws Exception {
        // Twenty-five favourites make a first page of 20. Scrolling to row 19 shows the footer and
        // loads the other 5, reaching 25 on page 2. After that the footer stays GONE, even at row
        // 24.
        favourites(25);
        BaseActivity activity = openFromHome("我的收藏");
        CListView screen = screenOf(activity);
        ListView list = listOf(screen);
        assertEquals(20, CListView.getListAdapter(screen).items.size());
        assertEquals("我的收藏", activity.titleView.getText().toString());
        scrollTo(list, 19);
        assertEquals(View.VISIBLE, CListView.getFooterView(screen).getVisibility());
        waitFor(() -> CListView.getListAdapter(screen).items.size() == 25);
        assertEquals("收藏25", CListView.getListAdapter(screen).items.get(24).title);
        assertEquals(View.GONE, CListView.getFooterView(screen).getVisibility());
        scrollTo(list, 24);
        assertEquals(View.GONE, CListView.getFooterView(screen).getVisibility());
        assertEquals(2, CListView.getPage(screen));
        // The screen's child at index 0 goes to main with CLEAR_TOP and SINGLE_TOP, so it returns
        // to an existing main instead of stacking a new one.
        screen.getChildAt(0).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
    }

    /** J2, J3: embedded favourites show what the user added; a page opened from them reloads them on return. */
    @Test
    public void embeddedFavouritesReloadOnReturn() throws Exception {
        favourites(2);
        // FavListTask fills a plain activity's container directly. The layout params of -1 and -1
        // are MATCH_PARENT in both directions.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ActionItem action = new ActionItem();
        action.actionParam = "FilterType=1";
        action.pageType = 261;
        new FavListTask(host, action, -1, null, host.container, new android.widget.RelativeLayout.LayoutParams(-1, -1)).execute();
        waitFor(() -> host.container.getChildCount() > 0);
        CListView screen = screenOf(host);
        assertEquals("收藏1", CListView.getListAdapter(screen).items.get(0).title);
        // Tapping a favourite starts its item for result with request code 60234.
        shadowOf(listOf(screen)).performItemClick(0);
        ShadowActivity.IntentForResult opened = startedBy(host);
        assertEquals(60234, opened.requestCode);
        assertEquals("ItemID=101", ((ActionItem) opened.intent.getSerializableExtra("ActionItem")).actionParam);
        // Item 101 stops being a favourite on the server before the result arrives. The adapter
        // empties at once and then reloads with only "收藏2".
        server.state.getJSONObject("items").getJSONObject("101").put("Favs", new JSONArray());
        shadowOf(host).receiveResult(opened.intent, 0, null);
        assertEquals(0, CListView.getListAdapter(screen).items.size());
        waitFor(() -> CListView.getListAdapter(screen).items.size() == 1);
        assertEquals("收藏2", CListView.getListAdapter(screen).items.get(0).title);
    }

    /** J5, J6, J7, J10: big images and a priced advert page forward; a tap runs the item; a tab shows thumbnails, which page forward too, a thumbnail its list; a throwing load offers Retry or Cancel. */
    @Test
    public void galleryPagesRunsItemsAndSwitchesLists() throws Exception {
        BaseActivity activity = openFromHome("图片画廊");
        CListGalleryView screen = screenOf(activity);
        Gallery gallery = CListGalleryView.getGallery(screen);
        // The first page holds three items, and selecting the last one (position 2) loads three
        // more, for six.
        waitFor(() -> CListGalleryView.getItems(screen).size() == 3);
        View advert = gallery.getAdapter().getView(1, null, gallery);
        assertEquals("¥99.00", ((TextView) advert.findViewById(R.id.price)).getText().toString());
        gallery.setSelection(2);
        waitFor(() -> CListGalleryView.getItems(screen).size() == 6);
        assertEquals("画廊6", CListGalleryView.getItems(screen).get(5).title);
        shadowOf(gallery).performItemClick(0);
        assertEquals("http://www.example.com/n1", shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("SourceID"));

        GridView tabs = (GridView) screen.getChildAt(0);
        // A fifth image is appended to list "2". The tab therefore shows four images first, and
        // selecting position 3 loads the fifth.
        server.state.getJSONObject("lists").getJSONObject("2").getJSONArray("Images").put(new JSONObject().put("ImageUrl", "img/t5.png").put("ID", "ListID=1"));
        tabs.getAdapter().getView(1, null, tabs).findViewById(R.id.tab_text).performClick();
        waitFor(() -> CListGalleryView.getImages(screen).size() == 4);
        // Switching tabs clears the items, and opening a thumbnail's list clears the images.
        assertEquals(0, CListGalleryView.getItems(screen).size());
        gallery.setSelection(3);
        waitFor(() -> CListGalleryView.getImages(screen).size() == 5);
        assertEquals(5, CListGalleryView.getImages(screen).size());
        assertEquals(1, CListGalleryView.getSelectedIndex(screen));
        gallery.getAdapter().getView(0, null, gallery).performClick();
        waitFor(() -> CListGalleryView.getItems(screen).size() == 3);
        assertEquals(0, CListGalleryView.getImages(screen).size());

        // Removing "lists" makes the reload fail with an alert. The data is restored before Retry
        // is pressed, so the retry succeeds. A second failure is answered with Cancel, which
        // finishes the activity.
        Object lists = server.state.remove("lists");
        CListGalleryView.reload(screen);
        AlertDialog error = nextAlert(null);
        server.state.put("lists", lists);
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> CListGalleryView.getItems(screen).size() == 3);
        assertEquals("画廊1", CListGalleryView.getItems(screen).get(0).title);
        server.state.remove("lists");
        CListGalleryView.reload(screen);
        // Passing the first alert makes sure the second failure's own dialog is the one pressed.
        nextAlert(error).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    /** J8, J10: image tiles under options page forward; the selected tile is highlighted; an option shows cards, a card its list; a failed status lists its actions and retry. */
    @Test
    public void gridPagesHighlightsAndSwitchesLists() throws Exception {
        BaseActivity activity = openFromHome("图片宫格");
        CListGridView screen = screenOf(activity);
        GridView grid = CListGridView.getGridView(screen);
        // Eight tiles load first, and selecting the last one (7) loads four more, for twelve.
        waitFor(() -> CListGridView.getImageItems(screen).size() == 8);
        grid.setSelection(7);
        waitFor(() -> CListGridView.getImageItems(screen).size() == 12);
        grid.setSelection(1);
        // Idling the main looper lets the selection's background be applied before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(activity.getResources().getColor(R.color.cell_selected), ((android.graphics.drawable.ColorDrawable) grid.getSelectedView().getBackground()).getColor());

        GridView options = (GridView) screen.getChildAt(0);
        // Option 1 shows three cards and clears the tiles. Tapping card 0 loads its list of eight.
        options.getAdapter().getView(1, null, options).findViewById(R.id.tab_text).performClick();
        waitFor(() -> CListGridView.getImageEntries(screen).size() == 3);
        assertEquals(0, CListGridView.getImageItems(screen).size());
        grid.getAdapter().getView(0, null, grid).performClick();
        waitFor(() -> CListGridView.getImageItems(screen).size() == 8);

        // With list "4" gone, the failure alert is titled with the server's message and lists its
        // actions, with "重试" first.
        server.state.getJSONObject("lists").remove("4");
        CListGridView.applySelectedAction(screen);
        waitFor(() -> latestAlert() != null && latestAlert().getListView() != null);
        assertEquals("列表不存在", shadowOf(latestAlert()).getTitle().toString());
        assertEquals("重试", latestAlert().getListView().getItemAtPosition(0));
    }

    /** J8: a full-width list loads when it shows and pages forward; a failed load shows its message as a row. */
    @Test
    public void fullListPagesAndShowsFailureAsRow() throws Exception {
        BaseActivity activity = openFromHome("全部列表");
        CListFullView screen = screenOf(activity);
        ListView list = CListFullView.getListView(screen);
        // Six rows load first, and selecting the last one (5) loads three more, for nine, after
        // which the footer is GONE.
        waitFor(() -> CListFullView.getImageItems(screen).size() == 6);
        list.setSelection(5);
        waitFor(() -> CListFullView.getImageItems(screen).size() == 9);
        assertEquals(View.GONE, CListFullView.getFooterView(screen).getVisibility());

        server.state.getJSONObject("lists").remove("7");
        // After list "7" is removed and setLoadFailed is turned on, refreshing shows two rows with
        // the message as the first. An alert with the same title appears as well.
        CListFullView.setLoadFailed(screen, true);
        CListFullView.refresh(screen);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("列表不存在", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        assertEquals("列表不存在", shadowOf(latestAlert()).getTitle().toString());
    }

    /** J9: compact products come 20 a page until the last; a tap opens the product; a failure shows as a toast. */
    @Test
    public void productListPagesOpensAndToastsFailure() throws Exception {
        BaseActivity activity = openFromHome("商品列表");
        MListView screen = screenOf(activity);
        ListView list = MListView.getListView(screen);
        // The adapter stays null until the first load, so the check guards against that before
        // counting 20 rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("¥1.50", ((TextView) row.findViewById(R.id.price)).getText().toString());
        // Selecting row 19 loads the last 5 rows, for 25 in total, and sets isLastPage.
        list.setSelection(19);
        waitFor(() -> list.getAdapter().getCount() == 25);
        assertTrue(MListView.getListView(screen).isLastPage);
        // The row view taken before paging still opens product 1 when tapped.
        row.performClick();
        assertEquals("http://www.example.com/p1", shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("SourceID"));

        server.state.getJSONObject("productLists").remove("8");
        // Without list "8", this screen reports the failure as a toast rather than an alert.
        MListView.startLoading(screen);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("列表不存在", ShadowToast.getTextOfLatestToast());
    }

    /** J7: the image-and-text grid loads when it shows: styled cells with price, label and banner, pressed cells light up; it pages forward; a tab loads its list; a cell runs its item. */
    @Test
    public void imageTextGridShowsStyledCellsAndTabs() throws Exception {
        BaseActivity activity = openFromHome("图文商品");
        cn.ralrotra.client3350328.view.CListGridImgTxtView screen = screenOf(activity);
        GridView grid = cn.ralrotra.client3350328.view.CListGridImgTxtView.getGridView(screen);
        waitFor(() -> cn.ralrotra.client3350328.view.CListGridImgTxtView.getItems(screen).size() == 6);
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("¥19.00", ((TextView) cell.findViewById(R.id.price)).getText().toString());
        assertEquals("新品", ((TextView) cell.findViewById(R.id.label)).getText().toString());
        // The label's background is the ColorDrawable 0xFF8D8D8D.
        assertEquals(0xFF8D8D8D, ((android.graphics.drawable.ColorDrawable) cell.findViewById(R.id.label).getBackground()).getColor());
        long now = android.os.SystemClock.uptimeMillis();
        // An ACTION_DOWN at (5, 5) alone gives the cell the cell_selected colour before any click.
        cell.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(activity.getResources().getColor(R.color.cell_selected), ((android.graphics.drawable.ColorDrawable) cell.getBackground()).getColor());
        cell.performClick();
        assertEquals("http://www.example.com/m1", shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("SourceID"));
        // Selecting the last of six cells loads three more, for nine.
        grid.setSelection(5);
        waitFor(() -> cn.ralrotra.client3350328.view.CListGridImgTxtView.getItems(screen).size() == 9);
        assertEquals(9, cn.ralrotra.client3350328.view.CListGridImgTxtView.getItems(screen).size());

        GridView tabs = (GridView) screen.getChildAt(0);
        // Tab 1 shows three images and clears the items. Tapping image 0 loads its list, whose
        // first item is "宫格1".
        tabs.getAdapter().getView(1, null, tabs).findViewById(R.id.tab_text).performClick();
        waitFor(() -> cn.ralrotra.client3350328.view.CListGridImgTxtView.getImages(screen).size() == 3);
        assertEquals(0, cn.ralrotra.client3350328.view.CListGridImgTxtView.getItems(screen).size());
        grid.getAdapter().getView(0, null, grid).performClick();
        waitFor(() -> cn.ralrotra.client3350328.view.CListGridImgTxtView.getItems(screen).size() > 0);
        assertEquals("宫格1", cn.ralrotra.client3350328.view.CListGridImgTxtView.getItems(screen).get(0).title);
    }
}

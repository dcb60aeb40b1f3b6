/*
 * Tests the nearby-shops list and a shop's detail against the local AppServer, with no login.
 * open() waits for the first adapter, and helpers reach the list through WeShopAroundView's static
 * getters; the category popup comes from a static getter that takes no view. The tests drive
 * paging by selection, filtering by popup and by keyword, and the detail's dialer and web page.
 * They also cover a load that fails and a shop the server does not know.
 */
package cn.ralrotra.client3350328;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.ralrotra.client3350328.view.WeShopAroundDetailView;
import cn.ralrotra.client3350328.view.WeShopAroundView;
import unnamed.ActionItem;
import unnamed.ShopDetailLoadTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shops nearby and a shop's detail, against the stand-in. */
public class AroundTest extends AppTest {
    private BaseActivity open() throws Exception {
        BaseActivity activity = openFromHome("附近的店");
        // The adapter is set only once the first page arrives, so this wait marks the end of the
        // first load.
        waitFor(() -> list(activity).getAdapter() != null);
        return activity;
    }

    private static WeShopAroundView view(BaseActivity activity) {
        return (WeShopAroundView) activity.container.getChildAt(0);
    }

    private static ListView list(BaseActivity activity) {
        return WeShopAroundView.getShopList(view(activity));
    }

    /** Job 1: 10 shops a page, the next as the end shows, also once a category starts the list again; the host shows the line about them; the discount badge shows on a recycled row too; a load the server does not answer says so and ends loading, and the list it emptied scrolls with no old shop. */
    @Test
    public void shopsPageOnScroll() throws Exception {
        BaseActivity activity = open();
        ListView list = list(activity);
        // The server has 12 shops and sends 10 a page, so the first page has 10 rows while the
        // title counts all 12.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("附近共12家店", activity.titleView.getText().toString());
        // Row 1 is inflated fresh; its shop has opening hours and no discount, so the badge is
        // INVISIBLE.
        View noDiscount = list.getAdapter().getView(1, null, list);
        assertEquals("营业时间: 9:00-21:00", text(noDiscount, R.id.around_shop_hours));
        assertEquals(View.INVISIBLE, noDiscount.findViewById(R.id.around_shop_badge).getVisibility());
        // Passing row 1's view as convertView for row 0 checks that the badge and the "暂无" hours
        // are set on a recycled row, not only on a new one.
        View discount = list.getAdapter().getView(0, noDiscount, list);
        assertEquals("营业时间: 暂无", text(discount, R.id.around_shop_hours));
        assertEquals(View.VISIBLE, discount.findViewById(R.id.around_shop_badge).getVisibility());
        // Selecting the last loaded row reaches the end of the list, which asks for page 2 and
        // brings the count to 12 (10 + 2).
        list.setSelection(9);
        waitFor(() -> list.getAdapter().getCount() == 12);
        assertEquals(12, list.getAdapter().getCount());
        // Choosing a category starts the list again from page 1; the wait accepts any count of 10
        // or more, so the paging after it can be checked.
        shadowOf((ListView) WeShopAroundView.getCategoryPopup().getContentView()).performItemClick(0);
        waitFor(() -> list.getAdapter().getCount() >= 10);
        list.setSelection(9);
        waitFor(() -> list.getAdapter().getCount() == 12);
        assertEquals(12, list.getAdapter().getCount());

        // With the server stopped, the next category reload fails; the alert must show and loading
        // must end.
        server.stop();
        shadowOf((ListView) WeShopAroundView.getCategoryPopup().getContentView()).performItemClick(0);
        waitFor(() -> latestAlert() != null);
        assertTrue(latestAlert() != null && !WeShopAroundView.isLoading(view(activity)));
        // Drags on the list with a DOWN at y 50, then MOVEs at 150 and 250, timed by y; since the
        // failed reload emptied the list, no stale row appears as a child.
        long now = android.os.SystemClock.uptimeMillis();
        for (int y = 50; y <= 250; y += 100)
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + y, y == 50 ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_MOVE, 50, y, 0));
        assertEquals(0, list.getChildCount());
    }

    /** Job 2: a category from the popup shows only its shops. */
    @Test
    public void categoryFromPopup() throws Exception {
        BaseActivity activity = open();
        // Clicking the label shows the popup; item 2 is a category with 6 shops, and the label
        // takes that category's name.
        WeShopAroundView.getCategoryLabel(view(activity)).performClick();
        assertTrue(WeShopAroundView.getCategoryPopup().isShowing());
        ListView categories = (ListView) WeShopAroundView.getCategoryPopup().getContentView();
        shadowOf(categories).performItemClick(2);
        waitFor(() -> list(activity).getAdapter().getCount() == 6);
        assertEquals("购物", WeShopAroundView.getCategoryLabel(view(activity)).getText().toString());
        assertEquals("书店", text(list(activity).getAdapter().getView(0, null, list(activity)), R.id.around_shop_name));
    }

    /** Job 3: a keyword finds the matching shops, none the empty result; cleared, all show again. */
    @Test
    public void searchByKeyword() throws Exception {
        BaseActivity activity = open();
        android.widget.EditText search = WeShopAroundView.getSearchInput(view(activity));
        // The search runs on the IME search action, not while typing; one shop matches.
        search.setText("茶");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list(activity).getAdapter().getCount() == 1);
        assertEquals("茶馆", text(list(activity).getAdapter().getView(0, null, list(activity)), R.id.around_shop_name));
        search.setText("没有这家");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With no match, the wait uses the title, which shows 0 shops, because the count is 0 both
        // before and after.
        waitFor(() -> "附近共0家店".equals(activity.titleView.getText().toString()));
        assertEquals(0, list(activity).getAdapter().getCount());
        // Clearing the text reloads on its own, with no search action, back to the first page of
        // 10.
        search.setText("");
        waitFor(() -> list(activity).getAdapter().getCount() == 10);
        assertEquals(10, list(activity).getAdapter().getCount());
    }

    /** Jobs 4 and 5: a shop opens its detail and its phone dials; a link of its page to a group that is no number does nothing; a shop without phone says so; an unknown shop shows the code's message. */
    @Test
    public void detailAndDial() throws Exception {
        BaseActivity activity = open();
        // Row 2 opens its shop's detail in an activity started for a result.
        shadowOf(list(activity)).performItemClick(2);
        BaseActivity detail = Robolectric.buildActivity(BaseActivity.class, startedBy(activity).intent).setup().get();
        WeShopAroundDetailView view = (WeShopAroundDetailView) detail.container.getChildAt(0);
        assertEquals("书店", WeShopAroundDetailView.getNameText(view).getText().toString());
        assertEquals("书店", detail.titleView.getText().toString());
        assertEquals("满100减10", WeShopAroundDetailView.getPromotionText(view).getText().toString());
        // Tapping the phone starts an ACTION_DIAL intent with a tel: URI, which opens the dialer
        // without placing a call.
        WeShopAroundDetailView.getPhoneText(view).performClick();
        Intent dial = startedBy(detail).intent;
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000003", dial.getDataString());
        android.webkit.WebView page = WeShopAroundDetailView.getWebView(view);
        // The page's WebViewClient returns true for this URL, taking it over so the WebView does
        // not load it.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "actiongroup:abc"));

        shadowOf(list(activity)).performItemClick(1);
        BaseActivity noPhone = Robolectric.buildActivity(BaseActivity.class, startedBy(activity).intent).setup().get();
        // Row 1's shop has no phone, so the phone view shows the fallback text.
        assertEquals("暂无电话", WeShopAroundDetailView.getPhoneText((WeShopAroundDetailView) noPhone.container.getChildAt(0)).getText().toString());

        ActionItem unknown = new ActionItem();
        unknown.type = 281;
        // Runs the load task directly for shop id 999, which the server does not know; the alert's
        // title is the server's message.
        new ShopDetailLoadTask(activity, unknown, 1, 999, null, null, null).execute();
        waitFor(() -> latestAlert() != null);
        assertEquals("门店不存在", shadowOf(latestAlert()).getTitle().toString());
    }

}

/*
 * Tests the logged-in user's cart against the local AppServer. The list mixes shop header rows
 * with item line rows, ticks drive the total, and quantity changes and removals go to
 * server.state. The cart loads after opening, so each test first waits for its five entries. Rows
 * are inflated fresh with getView, so every check reads a new row.
 */
package cn.ralrotra.client3350328;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.ralrotra.client3350328.view.WeShopCartView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart page of a user logged in on the stand-in. */
public class CartTest extends LoggedInTest {
    private BaseActivity cart() throws Exception {
        return openFromHome("购物车");
    }

    private static View row(BaseActivity cart, int position) {
        // A null convertView makes each call inflate a new row, bound to that position.
        ListView list = WeShopCartView.getCartListView((WeShopCartView) cart.container.getChildAt(0));
        return list.getAdapter().getView(position, null, list);
    }

    /** Job 1 of the cart: shop headers and lines from the stand-in; an empty cart says so. */
    @Test
    public void cartShowsShopsAndLinesOrEmpty() throws Exception {
        BaseActivity cart = cart();
        WeShopCartView view = (WeShopCartView) cart.container.getChildAt(0);
        // The five entries are two shops with their lines: row 0 a header, rows 1 and 2 its lines,
        // row 3 the second shop's header and row 4 its line.
        waitFor(() -> WeShopCartView.getCartItems(view).size() == 5);
        assertEquals("旗舰店", ((TextView) row(cart, 0).findViewById(R.id.cart_group_name)).getText().toString());
        assertEquals("运动鞋", ((TextView) row(cart, 1).findViewById(R.id.item_title)).getText().toString());
        assertEquals("¥199.00", ((TextView) row(cart, 1).findViewById(R.id.cart_price)).getText().toString());
        // This line has no spec, so its spec view is GONE.
        assertEquals(View.GONE, row(cart, 2).findViewById(R.id.cart_spec).getVisibility());

        // Empties the cart on the server; reloadCart fetches it again, and an empty cart shows the
        // empty view in place of the list.
        server.state.getJSONObject("carts").put("demo", new JSONArray());
        WeShopCartView.reloadCart(view);
        waitFor(() -> view.findViewById(R.id.cart_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view.findViewById(R.id.cart_list).getVisibility());
    }

    /** Jobs 2 and 3 of the cart: ticks of a line and of a shop make the total; a line's quantity and removal go to the stand-in (a single shop shows no header); a line opens its item. */
    @Test
    public void ticksQuantityRemovalAndItem() throws Exception {
        BaseActivity cart = cart();
        WeShopCartView view = (WeShopCartView) cart.container.getChildAt(0);
        waitFor(() -> WeShopCartView.getCartItems(view).size() == 5);
        // Ticking row 1 alone makes the total its price, 199.00.
        row(cart, 1).findViewById(R.id.cart_row).performClick();
        assertEquals("¥199.00", WeShopCartView.getTotalPriceText(view).getText().toString());
        // Ticking the second shop's header ticks its line too, raising the total by 45.00 to
        // 244.00.
        row(cart, 3).findViewById(R.id.cart_group_check).performClick();
        assertEquals("¥244.00", WeShopCartView.getTotalPriceText(view).getText().toString());

        View quantity = row(cart, 2).findViewById(R.id.cart_quantity);
        long now = android.os.SystemClock.uptimeMillis();
        // A touch-down is sent before the click; the quantity dialog's view is then a TextView,
        // set here to 5.
        quantity.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        quantity.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) shadowOf(dialog).getView()).setText("5");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The quantity goes to the server and the cart reloads; row 2 is the first shop's second
        // item on the server, read on the next line.
        waitFor(() -> WeShopCartView.getCartItems(view).size() == 5 && WeShopCartView.getCartItems(view).get(2).quantity == 5);
        assertEquals(5, server.state.getJSONObject("carts").getJSONArray("demo").getJSONObject(0).getJSONArray("Items").getJSONObject(1).getInt("Quantity"));

        // Removing row 4's line empties the second shop, so the server keeps one shop and the view
        // two entries.
        row(cart, 4).findViewById(R.id.cart_row_button).performClick();
        waitFor(() -> WeShopCartView.getCartItems(view).size() == 2);
        assertEquals(1, server.state.getJSONObject("carts").getJSONArray("demo").length());
        // With one shop left, the first entry is a line (it has priceInfo), so no header is drawn
        // for a single shop.
        assertTrue(WeShopCartView.getCartItems(view).get(0).priceInfo != null);

        // Tapping a line's content opens its item, passing the item's link as SourceID.
        row(cart, 0).findViewById(R.id.cart_content).performClick();
        assertEquals("http://www.example.com/k1", startedBy(cart).intent.getStringExtra("SourceID"));
    }
}

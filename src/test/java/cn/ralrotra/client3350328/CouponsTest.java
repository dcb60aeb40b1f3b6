/*
 * Exercises the user's coupon list in MyCouponActivity against the server's coupon data for user
 * "demo": paging, the usable-only filter, redeeming a code from the header, accepting or rejecting
 * a given coupon, and the info dialogs. The list has a header row at adapter position 0 with the
 * coupons after it, so the helpers shift every coupon index by one. The counts below show the seed
 * data holds three owned coupons and then one given coupon, 4 rows in all.
 */
package cn.ralrotra.client3350328;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My coupons, for a user logged in on the stand-in. */
public class CouponsTest extends LoggedInTest {
    /**
     * Builds the activity from the intent recorded by the home tap, then waits for the first
     * coupon to be bound.
     */
    private MyCouponActivity open() throws Exception {
        main home = tapHome("我的优惠券");
        MyCouponActivity activity = Robolectric.buildActivity(MyCouponActivity.class, startedBy(home).intent).setup().get();
        waitFor(() -> count(activity) > 0);
        return activity;
    }

    /** The coupons shown, the header aside. */
    private static int count(MyCouponActivity activity) {
        ListView list = MyCouponActivity.getListView(activity);
        // Returns 0 before an adapter is set, so the wait in open can poll from the start.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - 1;
    }

    private static View row(MyCouponActivity activity, int index) {
        ListView list = MyCouponActivity.getListView(activity);
        // Builds a fresh view for the coupon at this index, with no recycled view, instead of
        // reading a laid-out child.
        return list.getAdapter().getView(index + 1, null, list);
    }

    private JSONObject mine() throws Exception {
        // The live object for user demo in server.state; its Owned and Given arrays decide the
        // list.
        return server.state.getJSONObject("coupons").getJSONObject("demo");
    }

    /** Job 1: coupons 20 a page and the ones given after them; only the usable at a tap; none shows the empty text. */
    @Test
    public void couponsPageFilterAndEmpty() throws Exception {
        // 22 added to 3 seed owned and 1 seed given make 26: 20 on the first page and 6 on the
        // second, with the given coupon last.
        for (int i = 0; i < 22; i++) {
            mine().getJSONArray("Owned").put(new JSONObject().put("Type", 3).put("CouponID", 800 + i).put("ID", 800 + i).put("Title", "券" + i).put("Amount", "1").put("Threshold", "0"));
        }
        MyCouponActivity activity = open();
        assertEquals(20, count(activity));
        assertEquals("现金券", text(row(activity, 1), R.id.caption));
        assertEquals("10元，满0元可用", text(row(activity, 1), R.id.badge));
        assertEquals("20元，满199元可用", text(row(activity, 2), R.id.badge));
        // Position 20 is the last coupon of the first page after the header; selecting it loads
        // the next page.
        MyCouponActivity.getListView(activity).setSelection(20);
        waitFor(() -> count(activity) == 26);
        assertEquals("好友赠券", text(row(activity, 25), R.id.caption));
        ListView list = MyCouponActivity.getListView(activity);
        // Reusing row 2's view for the given coupon at position 26 must show its subtitle. Reusing
        // that view for an owned coupon must clear the subtitle, and reusing row 1's view must
        // clear the note, so recycled rows keep nothing from the coupon before.
        View giverRow = list.getAdapter().getView(26, row(activity, 2), list);
        assertEquals(View.VISIBLE, giverRow.findViewById(R.id.subtitle).getVisibility());
        assertEquals("", text(list.getAdapter().getView(2, giverRow, list), R.id.subtitle));
        assertEquals("", text(list.getAdapter().getView(26, row(activity, 1), list), R.id.coupon_note));

        ((ViewGroup) activity.container.getChildAt(0)).getChildAt(0).performClick();
        // The caption check keeps the wait from passing on the old list, whose count is also 20.
        waitFor(() -> count(activity) == 20 && !"旗舰店优惠券".equals(text(row(activity, 2), R.id.caption)));
        assertEquals("现金券", text(row(activity, 1), R.id.caption));
        assertEquals("券0", text(row(activity, 2), R.id.caption));

        // Empties both arrays, so the reload gets no coupons and the empty text replaces the list.
        mine().put("Owned", new JSONArray()).put("Given", new JSONArray());
        activity.reload();
        waitFor(() -> MyCouponActivity.getEmptyView(activity).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, MyCouponActivity.getListView(activity).getVisibility());
    }

    /** Job 2: a code redeems once into the list; a used or unknown code shows the stand-in's message; an empty one sends nothing; one the server does not answer closes the loading dialog with what went wrong. */
    @Test
    public void redeemCodeOnce() throws Exception {
        MyCouponActivity activity = open();
        // The codes run in turn on the same screen: empty, a valid code twice, an unknown code,
        // then one sent with the server stopped.
        for (String code : new String[] {"", "NEW2026", "NEW2026", "NOPE", "OFFLINE"}) {
            if (code.equals("OFFLINE"))
                server.stop();
            // The header at position 0 opens the redeem dialog; its form holds the input first and
            // the submit control second.
            MyCouponActivity.getListView(activity).getAdapter().getView(0, null, MyCouponActivity.getListView(activity)).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ViewGroup form = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
            ((EditText) form.getChildAt(0)).setText(code);
            form.getChildAt(1).performClick();
            // An empty code must close the dialog with no request and no toast. The valid code
            // succeeds only on the first try, when 4 coupons show. After it there are 5, so the
            // second try falls to the last branch and gets the used-code toast.
            if (code.length() == 0) {
                assertTrue(!dialog.isShowing() && ShadowToast.getLatestToast() == null);
            } else if (code.equals("NEW2026") && count(activity) == 4) {
                // Skips the progress dialog to reach the success box, whose second child confirms
                // and refreshes the list.
                waitFor(() -> ShadowDialog.getLatestDialog() != dialog && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
                ViewGroup box = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
                assertEquals("兑换成功：新人券", ((TextView) box.getChildAt(0)).getText().toString());
                box.getChildAt(1).performClick();
                waitFor(() -> count(activity) == 5);
                // The redeemed coupon lands at index 3, after the three owned and before the given
                // one.
                assertEquals("新人券", text(row(activity, 3), R.id.caption));
            } else if (code.equals("OFFLINE")) {
                waitFor(() -> ShadowToast.getLatestToast() != null);
                // The failure toast must come with the progress dialog already dismissed.
                assertTrue(ShadowToast.getLatestToast() != null && !MyCouponActivity.getProgressDialog(activity).isShowing());
            } else {
                waitFor(() -> ShadowToast.getLatestToast() != null);
                assertEquals(code.equals("NOPE") ? "优惠码不存在" : "优惠码已被使用", ShadowToast.getTextOfLatestToast());
                // Clearing the toast lets the next code wait for its own message.
                ShadowToast.reset();
            }
        }
    }

    /** Job 3: a coupon given is accepted into one's own, another rejected; the list shows it. */
    @Test
    public void acceptOrRejectGivenCoupon() throws Exception {
        // A second pending given coupon makes 5 rows, with given coupons at indexes 3 and 4.
        mine().getJSONArray("Given").put(new JSONObject().put("Type", 1).put("CouponID", 602).put("ID", 602).put("Title", "再赠一张").put("Pending", true));
        MyCouponActivity activity = open();
        // Accepting index 3 moves it into Owned, which grows from 3 to 4; the list keeps 5 rows,
        // with that coupon still at index 3.
        row(activity, 3).findViewById(R.id.secondaryaction).performClick();
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JSONArray owned = mine().getJSONArray("Owned");
        waitFor(() -> owned.length() == 4);
        waitFor(() -> count(activity) == 5 && "好友赠券".equals(text(row(activity, 3), R.id.caption)));
        row(activity, 4).findViewById(R.id.secondaryaction).performClick();
        // Rejecting the other given coupon removes it, leaving 4 rows and an empty Given array.
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> count(activity) == 4);
        assertEquals(0, mine().getJSONArray("Given").length());
        row(activity, 3).findViewById(R.id.secondaryaction).performClick();
        // The accepted coupon is now owned, and its dialog has no reject button.
        assertEquals(View.GONE, latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    /** Job 4: a coupon's code and info show; a summary row opens its link. */
    @Test
    public void codeInfoAndLink() throws Exception {
        MyCouponActivity activity = open();
        row(activity, 1).findViewById(R.id.primaryaction).performClick();
        // The primary action shows the coupon's code.
        assertEquals("券码：CASH-501", shadowOf(latestAlert()).getMessage().toString());
        row(activity, 2).findViewById(R.id.secondaryaction).performClick();
        // The secondary action shows the badge text followed by the validity period.
        assertTrue(shadowOf(latestAlert()).getMessage().toString().startsWith("20元，满199元可用\n有效期：2025-01-01-2025-12-31"));
        ListView list = MyCouponActivity.getListView(activity);
        // Position 1 is the first coupon after the header; tapping a row starts an activity
        // carrying ShopHomeIndex.
        shadowOf(list).performItemClick(1);
        assertTrue(startedBy(activity).intent.hasExtra("ShopHomeIndex"));
    }
}

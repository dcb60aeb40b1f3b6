/*
 * Drives the receiver address screens of a logged-in user through Robolectric against the local
 * AppServer, checking what the app shows and what it writes to server.state. Each screen the app
 * starts for a result is found with startedBy and built by hand from its intent. Results go back
 * with receiveResult, because activities built separately are not linked to each other. The book
 * must finish loading (book()) before rows are read, and pickers and editors must hand their
 * results back child first, then parent, before the parent is checked.
 */
package cn.ralrotra.client3350328;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3350328.view.WeShopReceiverAddressAddView;
import cn.ralrotra.client3350328.view.WeShopReceiverAddressMgtView;
import unnamed.ReceiverAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Receiver addresses and the city picker, for a user logged in on the stand-in. */
public class AddressTest extends LoggedInTest {
    /** The address book, as the home's entry opens it. */
    private BaseActivity book() throws Exception {
        BaseActivity book = openFromHome("收货地址");
        // Waits until the book's view holds an address list, so row() never reads before the first
        // load ends; waitFor returns without failing after its limit, leaving later asserts to
        // catch a load that never came.
        waitFor(() -> WeShopReceiverAddressMgtView.getAddressList(screenOf(book)) != null);
        return book;
    }

    private static View row(BaseActivity book, int position) {
        // The book's list is the first child of its screen; getView with a null convertView
        // inflates a fresh row for that position rather than reading one on screen, so no layout
        // pass is needed.
        ListView list = (ListView) ((ViewGroup) screenOf(book)).getChildAt(0);
        return list.getAdapter().getView(position, null, list);
    }

    private static BaseActivity editor(BaseActivity from) throws Exception {
        // Builds the screen that `from` last started for a result; startedBy consumes that start,
        // so a second call waits for the next one.
        return Robolectric.buildActivity(BaseActivity.class, startedBy(from).intent).setup().get();
    }

    /**
     * Leaves the region unset, so saving right after fill runs into the region check.
     */
    private static void fill(BaseActivity editor, String street) {
        WeShopReceiverAddressAddView view = screenOf(editor);
        WeShopReceiverAddressAddView.getAddressEdit(view).setText(street);
        WeShopReceiverAddressAddView.getNameEdit(view).setText("李四");
        WeShopReceiverAddressAddView.getMobileEdit(view).setText("13900000000");
        WeShopReceiverAddressAddView.getPostCodeEdit(view).setText("200000");
    }

    /** J1: the book lists the user's addresses with their receivers and mobiles; the name chooses one (10002), the phone opens it. */
    @Test
    public void bookListsChoosesAndOpens() throws Exception {
        BaseActivity book = book();
        View first = row(book, 0);
        assertEquals("北京市 北京市 朝阳区 建国路1号", ((TextView) first.findViewById(R.id.Receiver_Address_Item_Detail)).getText().toString());
        // Receiver and phone are separate views, joined here with one space to compare both at
        // once.
        assertEquals("张三 13800000000", ((TextView) first.findViewById(R.id.Receiver_Address_Item_Name)).getText() + " " + ((TextView) first.findViewById(R.id.Receiver_Address_Item_Phone)).getText());
        // The seeded first address is the default, so its marker shows; the third test moves the
        // default to another row.
        assertEquals(View.VISIBLE, first.findViewById(R.id.Receiver_Address_Edit_IsDefaultBtn).getVisibility());
        // The phone is clicked first because the name click finishes the book with a result; the
        // phone starts the address's detail with an ActionItem of type 200004.
        first.findViewById(R.id.Receiver_Address_Item_Phone).performClick();
        assertEquals(200004, ((unnamed.ActionItem) startedBy(book).intent.getSerializableExtra("ActionItem")).type);
        // Clicking the name chooses the address: the book sets result code 10002 and returns the
        // ReceiverAddress under "ReceiverInfo".
        first.findViewById(R.id.Receiver_Address_Item_Name).performClick();
        assertEquals(10002, shadowOf(book).getResultCode());
        assertEquals("张三", ((ReceiverAddress) shadowOf(book).getResultIntent().getSerializableExtra("ReceiverInfo")).receiverName);
    }

    /** J3, J5: a new address is refused until its region is chosen in the three-level picker, where a region without children says so; then it is saved and listed. */
    @Test
    public void addAddressThroughCityPicker() throws Exception {
        // The book's screen holds the list at child 0 and the add button at child 1; the next line
        // opens an empty editor.
        BaseActivity book = book();
        ((ViewGroup) screenOf(book)).getChildAt(1).performClick();
        ShadowActivity.IntentForResult adding = startedBy(book);
        BaseActivity editor = Robolectric.buildActivity(BaseActivity.class, adding.intent).setup().get();
        fill(editor, "淮海路2号");
        ViewGroup form = screenOf(editor);
        // The save button is the form's last child; with no region chosen, the save is refused
        // with this toast.
        form.getChildAt(form.getChildCount() - 1).performClick();
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());

        // The form's first child opens level 0 of the city picker; each level is its own activity,
        // started for a result.
        form.getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick0 = startedBy(editor);
        BaseActivity level0 = Robolectric.buildActivity(BaseActivity.class, pick0.intent).setup().get();
        // Gives region "11" an empty list of children, so row 0, which the test relies on being
        // that region, raises the no_data alert instead of opening a second level.
        server.state.getJSONObject("regions").put("11", new JSONArray());
        pickRow(level0, 0);
        waitFor(() -> latestAlert() != null);
        assertEquals(editor.getString(R.string.no_data), shadowOf(latestAlert()).getMessage().toString());
        // Row 1 has children, so it opens level 1; the picker then goes province, city and
        // district over three activities.
        pickRow(level0, 1);
        ShadowActivity.IntentForResult pick1 = startedBy(level0);
        BaseActivity level1 = Robolectric.buildActivity(BaseActivity.class, pick1.intent).setup().get();
        pickRow(level1, 1);
        ShadowActivity.IntentForResult pick2 = startedBy(level1);
        BaseActivity level2 = Robolectric.buildActivity(BaseActivity.class, pick2.intent).setup().get();
        pickRow(level2, 3);
        // Picking a district finishes level 2 with code 10000; the next three lines pass each
        // result up in turn (level 1, level 0, then the editor), and only then does the editor
        // show the district.
        assertEquals(10000, shadowOf(level2).getResultCode());
        shadowOf(level1).receiveResult(pick2.intent, 10000, shadowOf(level2).getResultIntent());
        shadowOf(level0).receiveResult(pick1.intent, 10000, shadowOf(level1).getResultIntent());
        shadowOf(editor).receiveResult(pick0.intent, 10000, shadowOf(level0).getResultIntent());
        assertEquals("浦东新区", WeShopReceiverAddressAddView.getDistrictView(screenOf(editor)).getText().toString());

        // With the region now set, the same save goes through; the editor finishes with 10003, and
        // its result, handed to the book, makes it reload to two addresses.
        form.getChildAt(form.getChildCount() - 1).performClick();
        waitFor(editor::isFinishing);
        assertEquals(10003, shadowOf(editor).getResultCode());
        shadowOf(book).receiveResult(adding.intent, 10003, shadowOf(editor).getResultIntent());
        waitFor(() -> ((ListView) ((ViewGroup) screenOf(book)).getChildAt(0)).getAdapter().getCount() == 2);
        // The detail line joins province, city, district and street with spaces, here for the
        // newly saved address at row 1.
        assertEquals("上海市 上海市 浦东新区 淮海路2号", ((TextView) row(book, 1).findViewById(R.id.Receiver_Address_Item_Detail)).getText().toString());
    }

    private static void pickRow(BaseActivity level, int position) throws Exception {
        ListView cities = (ListView) ((ViewGroup) screenOf(level)).getChildAt(0);
        cities.getAdapter().getView(position, null, cities).performClick();
    }

    /** J2, J4: the detail view sets an address as default and modifies it; the book then shows both changes. */
    @Test
    public void detailSetsDefaultAndModifies() throws Exception {
        // demo is the live JSONArray inside server.state, so a put on it changes what the server
        // returns, and the server's own writes show in it later.
        JSONArray demo = server.state.getJSONObject("receivers").getJSONArray("demo");
        // Copies the first address through toString, so edits to the copy leave the original
        // untouched, then gives it ID 9, makes it non-default and changes its street, giving the
        // book a second row.
        demo.put(new org.json.JSONObject(demo.getJSONObject(0).toString()).put("ID", 9).put("IsDefault", false).put("Address", "长安街9号"));
        BaseActivity book = book();
        row(book, 1).findViewById(R.id.Receiver_Address_Item_Phone).performClick();
        ShadowActivity.IntentForResult opened = startedBy(book);
        // Child 2 of the detail screen sets the address as default; child 1, used below, leads to
        // the editor.
        BaseActivity detail = Robolectric.buildActivity(BaseActivity.class, opened.intent).setup().get();
        ((ViewGroup) screenOf(detail)).getChildAt(2).performClick();
        waitFor(detail::isFinishing);
        assertEquals(10003, shadowOf(detail).getResultCode());
        ListView list = (ListView) ((ViewGroup) screenOf(book)).getChildAt(0);
        // The current adapter is kept so that the wait can tell when the reload after the result
        // has put in a new one; the count stays 2 and could not show it.
        android.widget.ListAdapter shown = list.getAdapter();
        shadowOf(book).receiveResult(opened.intent, 10003, null);
        waitFor(() -> list.getAdapter() != shown);
        // After the reload, the default marker has moved from row 0 to row 1.
        assertEquals(View.VISIBLE, row(book, 1).findViewById(R.id.Receiver_Address_Edit_IsDefaultBtn).getVisibility());
        assertEquals(View.GONE, row(book, 0).findViewById(R.id.Receiver_Address_Edit_IsDefaultBtn).getVisibility());

        // Builds the detail again from the same intent, which still carries the address as it was
        // first opened.
        BaseActivity again = Robolectric.buildActivity(BaseActivity.class, opened.intent).setup().get();
        ((ViewGroup) screenOf(again)).getChildAt(1).performClick();
        BaseActivity editor = editor(again);
        WeShopReceiverAddressAddView.getAddressEdit(screenOf(editor)).setText("长安街10号");
        ((ViewGroup) screenOf(editor)).getChildAt(((ViewGroup) screenOf(editor)).getChildCount() - 1).performClick();
        // Saving an existing address finishes with 10001, not 10003 as for a new one, and the
        // server's second entry takes the new street.
        waitFor(editor::isFinishing);
        assertEquals(10001, shadowOf(editor).getResultCode());
        assertEquals("长安街10号", demo.getJSONObject(1).getString("Address"));
    }
}

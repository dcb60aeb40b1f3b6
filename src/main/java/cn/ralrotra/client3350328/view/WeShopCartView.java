/*
 * Shows the user's cart as a list, with an empty-cart text and a bottom bar holding select-all,
 * the total and checkout. bind installs the result callback and the bar's listeners, then
 * reloadCart starts CartLoadTask on a new thread. That task stores its result through the setters
 * and calls showCart, which posts CartRefresher to the UI thread. showTotal sums the ticked lines
 * and redraws through the static cartAdapter, so setCartAdapter must have run before any total is
 * shown. changeLine sends a quantity change from a background thread and reloads the cart on
 * success.
 */
package cn.ralrotra.client3350328.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import unnamed.ActionItem;
import unnamed.CartResult;
import unnamed.CartActivityResult;
import unnamed.CartAdapter;
import unnamed.CartRow;
import unnamed.CartLoadTask;
import unnamed.CartRefresher;
import unnamed.HttpClient;
import unnamed.LoadResult;
import unnamed.UrlConfig;

/**
 * The cart: its shops and lines (a header a shop when there are two or more), ticks with the total
 * of the ticked lines, select all; an empty cart shows so. A line's quantity or removal goes to
 * the server and the cart loads anew. Checkout orders the ticked lines (type 271); an order made
 * from them loads the cart anew.
 */
public class WeShopCartView extends LinearLayout {
    /**
     * Static, so one adapter is shared by every instance and set from outside through
     * setCartAdapter.
     */
    private static CartAdapter cartAdapter;
    /**
     * Tick states keyed by list position, kept beside each row's own selected flag.
     */
    public HashMap<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();
    private BaseActivity activity;
    private CartResult cartResult;
    private ArrayList<CartRow> cartItems = new ArrayList<CartRow>();
    private boolean allSelected;
    /**
     * -1 means no line is focused.
     */
    private int focusedPosition = -1, focusedQuantity;
    private final Handler handler = new Handler();
    private final ListView list;
    private final ImageView selectAll;
    private final Button checkout;
    private final TextView total;

    public WeShopCartView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        TextView empty = new TextView(context);
        empty.setId(R.id.cart_empty);
        empty.setText(R.string.cart_empty);
        empty.setVisibility(GONE);
        addView(empty);
        list = new ListView(context);
        list.setId(R.id.cart_list);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(context);
        bar.setId(R.id.cart_bar);
        selectAll = new ImageView(context);
        selectAll.setId(R.id.cart_select_all);
        selectAll.setImageResource(R.drawable.cart_unchecked);
        bar.addView(selectAll);
        total = new TextView(context);
        bar.addView(total, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        checkout = new Button(context);
        checkout.setText(R.string.cart_checkout);
        bar.addView(checkout);
        addView(bar);
    }

    /** Loads the user's cart. */
    public void bind(BaseActivity activity) {
        this.activity = activity;
        activity.resultCallback = new CartActivityResult(this);
        selectAll.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Select-all flips its own state and sets every line to match, both the row flag
                // and its position in checkedStates, rather than inverting each line.
                allSelected = !allSelected;
                selectAll.setImageResource(allSelected ? R.drawable.cart_checked : R.drawable.cart_unchecked);
                for (int i = 0; i < cartItems.size(); i++) {
                    cartItems.get(i).selected = allSelected;
                    checkedStates.put(i, allSelected);
                }
                showTotal(WeShopCartView.this);
            }
        });
        checkout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Builds a comma-separated list of the ticked lines' keys, e.g. ticked lines with
                // keys k1 and k2 give "ItemKeys=k1,k2"; lines with no priceInfo are skipped even
                // when ticked, the same rule as showTotal.
                String keys = "";
                for (CartRow item : cartItems) {
                    if (item.priceInfo != null && item.selected)
                        keys += (keys.length() > 0 ? "," : "") + item.itemKey;
                }
                // With nothing ticked, a toast asks for lines and no order starts.
                if (keys.length() == 0) {
                    Toast.makeText(WeShopCartView.this.activity, R.string.cart_choose_lines, Toast.LENGTH_SHORT).show();
                    return;
                }
                ActionItem order = new ActionItem();
                order.actionType = 271;
                order.actionParam = "ItemKeys=" + keys;
                // Request 60123 comes back through the resultCallback installed by bind.
                WeShopCartView.this.activity.startActivityForResult(new Intent(WeShopCartView.this.activity, BaseActivity.class).putExtra("ActionItem", order), 60123);
            }
        });
        reloadCart(this);
    }

    /** The total of the ticked lines, after the ticks are redrawn. */
    public static void showTotal(WeShopCartView v) {
        double sum = 0;
        String currency = "";
        for (CartRow item : v.cartItems) {
            if (item.priceInfo != null && item.selected) {
                // Each value is parsed from its string every time, e.g. "12.50" at quantity 2 adds
                // 25.0; a value that is not a number throws NumberFormatException.
                sum += Double.parseDouble(item.priceInfo.value) * item.quantity;
                // The currency shown is the last ticked line's, or empty when none is ticked.
                currency = item.priceInfo.currency;
            }
        }
        // Two decimals in the default locale, so nothing ticked gives the currency, if any,
        // followed by 0.00.
        v.total.setText(currency + String.format("%.2f", sum));
        // Redraws the list through the static adapter, so a NullPointerException follows if
        // setCartAdapter has not run.
        cartAdapter.notifyDataSetChanged();
    }

    /** Sets a line's quantity on the server (0 takes it out), then loads the cart anew. */
    public static void changeLine(final WeShopCartView v, final CartRow item, final int quantity) {
        new Thread(new Runnable() {
            public void run() {
                String message;
                try {
                    // The item key is URL-encoded as UTF-8 and the quantity sent as a plain
                    // integer; only the StatusInfo field of the reply is read.
                    LoadResult status = new LoadResult(HttpClient.request(v.activity, UrlConfig.getBaseUrl(v.activity, "") + "/weshop/cart/WsCartUpdate."
                            + UrlConfig.extension + "?ItemKey=" + URLEncoder.encode(item.itemKey, "UTF-8") + "&Quantity=" + quantity
                            + UrlConfig.getCommonParams(v.activity), 0, false, false).getField("StatusInfo"));
                    // A null message means success; otherwise it is the server's own message.
                    message = status.success ? null : status.message;
                } catch (Exception e) {
                    // Any exception, from encoding, network or parsing, ends up as the message for
                    // the toast.
                    message = e.getMessage();
                }
                final String failure = message;
                // The outcome goes back to the UI thread: a toast on failure, otherwise the whole
                // cart reloads.
                v.handler.post(new Runnable() {
                    public void run() {
                        if (failure != null)
                            Toast.makeText(v.activity, failure, Toast.LENGTH_SHORT).show();
                        else
                            reloadCart(v);
                    }
                });
            }
        }).start();
    }

    /** Called on the loading thread once the cart has come: it shows on the UI thread. */
    public static void showCart(WeShopCartView v) {
        v.handler.post(new CartRefresher(v));
    }

    public static void reloadCart(WeShopCartView v) {
        // Each reload starts a new thread; the task calls showCart when the cart has come.
        new Thread(new CartLoadTask(v)).start();
    }

    public static BaseActivity getBaseActivity(WeShopCartView v) {
        return v.activity;
    }

    public static CartResult getCartResult(WeShopCartView v) {
        return v.cartResult;
    }

    public static void setCartResult(WeShopCartView v, CartResult result) {
        v.cartResult = result;
    }

    public static boolean isAllSelected(WeShopCartView v) {
        return v.allSelected;
    }

    public static void setAllSelected(WeShopCartView v, boolean selected) {
        v.allSelected = selected;
    }

    public static ImageView getSelectAllIcon(WeShopCartView v) {
        return v.selectAll;
    }

    public static ArrayList<CartRow> getCartItems(WeShopCartView v) {
        return v.cartItems;
    }

    public static void setCartItems(WeShopCartView v, ArrayList<CartRow> items) {
        v.cartItems = items;
    }

    public static TextView getTotalPriceText(WeShopCartView v) {
        return v.total;
    }

    public static ListView getCartListView(WeShopCartView v) {
        return v.list;
    }

    public static void setCartAdapter(CartAdapter adapter) {
        cartAdapter = adapter;
    }

    public static CartAdapter getCartAdapter() {
        return cartAdapter;
    }

    public static int getFocusedPosition(WeShopCartView v) {
        return v.focusedPosition;
    }

    public static void setFocusedPosition(WeShopCartView v, int position) {
        v.focusedPosition = position;
    }

    public static void setFocusedQuantity(WeShopCartView v, int quantity) {
        v.focusedQuantity = quantity;
    }
}

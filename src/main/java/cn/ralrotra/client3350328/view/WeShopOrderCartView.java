/*
 * Builds the confirmation screen for an order from the cart: one row per shop group followed by
 * its lines, a note field per group, the receiver, the total and a submit button. bind fetches the
 * order on a plain thread and, on the handler, passes it to show. show fills the per-group lists
 * and maps, sets the adapter and wires the receiver, address and submit listeners. Those listeners
 * and the adapter work through the public collections and static accessors, and the freight,
 * receiver ids and comment and coupon fragments are kept here for them. showCouponDialog records a
 * group's chosen coupon and refreshes the list.
 */
package cn.ralrotra.client3350328.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.AdapterView;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CartAddressClickListener;
import unnamed.CartAddressSelectListener;
import unnamed.CartCoupon;
import unnamed.CartDialogDismissListener;
import unnamed.CartItem;
import unnamed.CartItemInfo;
import unnamed.CouponChoiceAdapter;
import unnamed.CartReceiverResultListener;
import unnamed.CartRemarkInfo;
import unnamed.CartSubmitClickListener;
import unnamed.CouponItem;
import unnamed.LoadingDialog;
import unnamed.OrderCartAdapter;
import unnamed.OrderCartInfo;

/**
 * The order from the cart (type 271, the ticked lines' keys in the action's parameters): its shops'
 * groups with their lines, promotions, coupons and a note each; the receiver, whose choice
 * recalculates the freight; the total; and the submit.
 */
public class WeShopOrderCartView extends LinearLayout {
    /**
     * One entry per group, in load order: the group's freight line first, then its gifts.
     */
    public ArrayList<ArrayList<CartItemInfo>> cartGroups = new ArrayList<ArrayList<CartItemInfo>>();
    public List<CartRemarkInfo> remarks = new ArrayList<CartRemarkInfo>();
    public List<CartCoupon> coupons = new ArrayList<CartCoupon>();
    /**
     * Keyed by group id to the same lists held in cartGroups; if an id repeats, the map keeps the
     * later group while cartGroups keeps both.
     */
    public HashMap<Integer, ArrayList<CartItemInfo>> itemInfoMap = new HashMap<Integer, ArrayList<CartItemInfo>>();
    /**
     * Each group's coupon choices, keyed by group id; the dialog marks the chosen one in place.
     */
    public HashMap<Integer, ArrayList<CouponItem>> couponMap = new HashMap<Integer, ArrayList<CouponItem>>();
    private BaseActivity activity;
    private OrderCartInfo info;
    private final Handler handler = new Handler();
    private Dialog loadingDialog;
    private OrderCartAdapter cartAdapter;
    /**
     * receiverId and lastReceiverId are only stored here; the receiver listeners read and write
     * them through the accessors.
     */
    private long receiverId;
    private long lastReceiverId;
    /**
     * Starts at -1, the same value a group's couponId takes when no coupon is chosen.
     */
    private int activeCouponId = -1;
    /**
     * 0 until setFreight is called, so the total set in show counts no freight.
     */
    private double freight;
    /**
     * Built by appending; no method in this class resets them.
     */
    private String commentParams = "", couponParams = "";
    private final TextView receiverName, receiverAddress, receiverHint, addressLink, totalView;
    private final ListView list;
    private final LinearLayout remarkLayout;
    private final Button submit;

    public WeShopOrderCartView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // text adds each view as soon as it is made, so the order of calls here, mixed with the
        // addView calls, is the order on screen: name, address, hint, link, list, notes, total,
        // submit.
        receiverName = text(context.getString(R.string.receiver_prefix));
        receiverAddress = text("");
        receiverHint = text(context.getString(R.string.order_choose_address));
        addressLink = text("");
        list = new ListView(context);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        remarkLayout = new LinearLayout(context);
        remarkLayout.setOrientation(VERTICAL);
        addView(remarkLayout);
        totalView = text("");
        submit = new Button(context);
        submit.setText(R.string.order_submit);
        addView(submit);
    }

    private TextView text(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setPadding(16, 8, 16, 8);
        addView(view);
        return view;
    }

    /** Loads the order of the ticked lines. */
    public void bind(final BaseActivity activity, final ActionItem action) {
        this.activity = activity;
        loadingDialog = LoadingDialog.create(activity);
        loadingDialog.show();
        new Thread(new Runnable() {
            public void run() {
                try {
                    final OrderCartInfo loaded = ApiClient.getOrderCartInfo(activity, action.actionParam);
                    handler.post(new Runnable() {
                        public void run() {
                            // The dialog is closed before either branch, so a failure message
                            // shows without it.
                            loadingDialog.dismiss();
                            if (loaded.status.success)
                                show(loaded);
                            else
                                showMessage(WeShopOrderCartView.this, activity, loaded.status.message);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                }
            }
        }).start();
    }

    private void show(OrderCartInfo loaded) {
        info = loaded;
        ArrayList<CartItem> rows = new ArrayList<CartItem>();
        // Each group adds its row and then its lines to one flat list: groups with 2 lines and 1
        // line give five rows, in the order row, line, line, row, line.
        for (OrderCartInfo.Group group : loaded.groups) {
            rows.add(group.row);
            rows.addAll(group.lines);
            // A freight line with an empty name sits first in each group's list, ahead of the
            // gifts; fillGiftLayout skips it.
            CartItemInfo freightLine = new CartItemInfo(this);
            freightLine.groupId = group.row.groupId;
            freightLine.code = activity.getString(R.string.freight_label);
            freightLine.name = "";
            ArrayList<CartItemInfo> infos = new ArrayList<CartItemInfo>();
            infos.add(freightLine);
            infos.addAll(group.gifts);
            cartGroups.add(infos);
            itemInfoMap.put(group.row.groupId, infos);
            couponMap.put(group.row.groupId, group.coupons);
            coupons.add(new CartCoupon(group.row.groupId));
            // One remark per group, filled as the user types, in the same order as the notes.
            final CartRemarkInfo remark = new CartRemarkInfo(this);
            remark.groupId = group.row.groupId;
            remarks.add(remark);
            EditText note = new EditText(activity);
            note.setHint(group.row.title + activity.getString(R.string.order_comment_hint));
            note.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                // The watcher keeps this iteration's remark, so each note writes only to its own
                // group.
                public void afterTextChanged(Editable s) {
                    remark.remark = s.toString();
                }
            });
            remarkLayout.addView(note);
        }
        cartAdapter = new OrderCartAdapter(this, rows, activity);
        list.setAdapter(cartAdapter);
        // Without a receiver, the name and address are hidden and only the hint is left for
        // picking one.
        if (loaded.cartInfo.receiver == null) {
            receiverName.setVisibility(GONE);
            receiverAddress.setVisibility(GONE);
        }
        addressLink.setText(loaded.cartInfo.addressAction.title);
        addressLink.setOnClickListener(new CartAddressClickListener(this));
        receiverHint.setOnClickListener(new CartAddressSelectListener(this));
        receiverName.setOnClickListener(new CartAddressSelectListener(this));
        // Example: 2 at 10.00 and 1 at 5.50 make 25.50; less a discount of 3 and with no freight,
        // this shows 22.50 after the symbol, formatted in the default locale.
        totalView.setText(getCurrencySymbol(this) + String.format("%.2f", getGoodsTotal(this) - getDiscount(this) + freight));
        submit.setOnClickListener(new CartSubmitClickListener(this));
        // Set before the call below, which goes through this callback.
        activity.resultCallback = new CartReceiverResultListener(this);
        // The receiver the page opens with is taken as one chosen: shown, and its freight asked.
        if (loaded.cartInfo.receiver != null)
            activity.resultCallback.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", loaded.cartInfo.receiver));
    }

    /** The promotion's gifts, a line each. */
    public void fillGiftLayout(List<CartItemInfo> infos, LinearLayout layout) {
        layout.removeAllViews();
        // Starts at 1 to skip the freight line: a list holding the freight line and two gifts
        // gives two lines.
        for (int i = 1; i < infos.size(); i++) {
            TextView gift = new TextView(activity);
            gift.setText(infos.get(i).code + " " + infos.get(i).name);
            layout.addView(gift);
        }
    }

    /** A group's coupons to choose from; the one picked is the group's (the promotion's row: none). */
    public static void showCouponDialog(final WeShopOrderCartView v, final int groupId, List<CartItemInfo> infos, final ArrayList<CouponItem> items) {
        final Dialog dialog = new Dialog(v.activity);
        ListView choices = new ListView(v.activity);
        choices.setAdapter(new CouponChoiceAdapter(v, v.activity, items));
        choices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (CouponItem item : items) {
                    // Items are compared by identity, so exactly the tapped item ends up selected.
                    item.selected = item == items.get(position);
                }
                for (CartCoupon coupon : v.coupons) {
                    // Every coupon entry of the group is updated; choosing a type 0 item leaves
                    // selected false and couponId -1.
                    if (coupon.shopId == groupId) {
                        coupon.selected = items.get(position).type != 0;
                        coupon.couponId = items.get(position).type != 0 ? items.get(position).id : -1;
                    }
                }
                // Redraws the rows from the updated coupons.
                v.cartAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        dialog.setContentView(choices);
        dialog.show();
    }

    public static BaseActivity getActivity(WeShopOrderCartView v) {
        return v.activity;
    }

    public static OrderCartInfo.CartInfo getCartInfo(WeShopOrderCartView v) {
        // info is set only by show, so this and the other accessors that read info need a
        // successful load first.
        return v.info.cartInfo;
    }

    public static Dialog getLoadingDialog(WeShopOrderCartView v) {
        return v.loadingDialog;
    }

    public static String getCartId(WeShopOrderCartView v) {
        return v.info.cartId;
    }

    public static long getReceiverId(WeShopOrderCartView v) {
        return v.receiverId;
    }

    public static void setReceiverId(WeShopOrderCartView v, long id) {
        v.receiverId = id;
    }

    public static long getLastReceiverId(WeShopOrderCartView v) {
        return v.lastReceiverId;
    }

    public static void setLastReceiverId(WeShopOrderCartView v, long id) {
        v.lastReceiverId = id;
    }

    public static Handler getUiHandler(WeShopOrderCartView v) {
        return v.handler;
    }

    public static void showMessage(WeShopOrderCartView v, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.btn_ok, new CartDialogDismissListener(v)).show();
    }

    public static OrderCartAdapter getCartAdapter(WeShopOrderCartView v) {
        return v.cartAdapter;
    }

    public static double getFreight(WeShopOrderCartView v) {
        return v.freight;
    }

    public static void setFreight(WeShopOrderCartView v, double freight) {
        v.freight = freight;
    }

    /** The goods' total: each line's price times its count. */
    public static double getGoodsTotal(WeShopOrderCartView v) {
        // 0 when there are no lines; gifts and freight lines are not in group.lines, so they are
        // not counted.
        double total = 0;
        for (OrderCartInfo.Group group : v.info.groups) {
            for (CartItem line : group.lines) {
                // Example: a line with price 2.5 and count 4 adds 10.
                total += line.price * line.count;
            }
        }
        return total;
    }

    public static double getDiscount(WeShopOrderCartView v) {
        return v.info.discount;
    }

    public static TextView getTotalView(WeShopOrderCartView v) {
        return v.totalView;
    }

    public static String getCurrencySymbol(WeShopOrderCartView v) {
        return v.info.currencySymbol;
    }

    public static TextView getReceiverNameView(WeShopOrderCartView v) {
        return v.receiverName;
    }

    public static TextView getReceiverAddressView(WeShopOrderCartView v) {
        return v.receiverAddress;
    }

    public static View getReceiverHintView(WeShopOrderCartView v) {
        return v.receiverHint;
    }

    public static void appendCommentParam(WeShopOrderCartView v, String param) {
        // Appends the fragment as given, with nothing added between fragments.
        v.commentParams += param;
    }

    public static String getCommentParams(WeShopOrderCartView v) {
        return v.commentParams;
    }

    public static void appendCouponParam(WeShopOrderCartView v, String param) {
        // Like the comment fragments, coupon fragments are appended as given.
        v.couponParams += param;
    }

    public static String getCouponParams(WeShopOrderCartView v) {
        return v.couponParams;
    }

    /** The coupon the group rows show as active. */
    public static void setActiveCouponId(WeShopOrderCartView v, int id) {
        v.activeCouponId = id;
    }
}

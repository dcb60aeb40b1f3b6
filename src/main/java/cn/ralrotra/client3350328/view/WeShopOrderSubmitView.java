/*
 * Builds a scrolling, single-column order confirmation form and loads its OrderSubmitInfo on a
 * background thread. It then fills in the receiver, the item, the quantity and the total, and
 * hands each row to a helper listener class. The price state (discount, postage, fee, extraFee)
 * lives in fields, and showTotal recomputes totalPrice from these and the sku's unit price and buy
 * count. bind must complete before any interaction, because show is what sets info, and most
 * accessors dereference it. The static getters and setters are how the outside listeners read and
 * change this shared state.
 */
package cn.ralrotra.client3350328.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.component.MyRange;
import unnamed.ActionItem;
import unnamed.AddressClickListener;
import unnamed.AddressResultListener;
import unnamed.ApiClient;
import unnamed.CouponSelectListener;
import unnamed.DialogDismissListener;
import unnamed.LoadingDialog;
import unnamed.OrderCouponAdapter;
import unnamed.OrderPartClickListener;
import unnamed.OrderSubmitInfo;
import unnamed.CouponRowClickListener;
import unnamed.PriceInfo;
import unnamed.PriceInfoResult;
import unnamed.QuantityDialogClickListener;
import unnamed.QuantityRangeOkListener;
import unnamed.SubmitOrderClickListener;
import unnamed.SubmitLinkClickListener;

/**
 * Buy now (type 270, the action's parameters name the item and sku): the receiver, the quantity
 * (re-priced by the server), a coupon or the promotion, a note, the total, and the submit; its
 * link shows the page's terms. A tap on the page hides the keyboard.
 */
public class WeShopOrderSubmitView extends ScrollView {
    /**
     * Public, and replaced with the loaded info's list in show.
     */
    public List<PriceInfo> couponDetail;
    private BaseActivity activity;
    private OrderSubmitInfo info;
    private final Handler handler = new Handler();
    private Dialog loadingDialog, countDialog;
    /**
     * couponId starts at -1 and only setCouponId changes it; pendingCount starts at 0.
     */
    private int pendingCount, couponId = -1;
    private boolean countChanged;
    private long receiverId;
    private int regionId;
    /**
     * fee and extraFee start at 0 and change only through their setters, so the first total built
     * in show leaves them out.
     */
    private double totalPrice, discount, postage, fee, extraFee;
    /**
     * Both start empty rather than null; appendOrderParam concatenates onto deliver with no
     * separator.
     */
    private String comment = "", deliver = "";
    private final LinearLayout column, receiverPanel, couponDetailView;
    private final TextView receiverName, receiverPhone, receiverAddress, addressHint, titleView, countView, couponText, totalView, link;
    private final EditText commentInput;
    private final Button submit;

    public WeShopOrderSubmitView(Context context) {
        super(context);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);
        receiverPanel = new LinearLayout(context);
        receiverPanel.setOrientation(LinearLayout.VERTICAL);
        receiverName = text(receiverPanel, "");
        receiverPhone = text(receiverPanel, "");
        receiverAddress = text(receiverPanel, "");
        column.addView(receiverPanel);
        addressHint = text(column, context.getString(R.string.order_choose_address));
        titleView = text(column, "");
        countView = text(column, "");
        couponText = text(column, context.getString(R.string.order_choose_coupon));
        couponDetailView = new LinearLayout(context);
        couponDetailView.setOrientation(LinearLayout.VERTICAL);
        // Starts GONE, and nothing in this class makes it visible; getCouponDetailView exposes it.
        couponDetailView.setVisibility(GONE);
        column.addView(couponDetailView);
        commentInput = new EditText(context);
        commentInput.setHint(R.string.order_comment_hint);
        column.addView(commentInput);
        totalView = text(column, "");
        submit = new Button(context);
        submit.setText(R.string.order_submit);
        column.addView(submit);
        link = text(column, "");
    }

    /**
     * Adds the label to the given parent and returns it so later code can set its text; setPadding
     * takes raw pixels.
     */
    private TextView text(LinearLayout parent, String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setPadding(16, 12, 16, 12);
        parent.addView(view);
        return view;
    }

    /** Loads the order to confirm. */
    public void bind(final BaseActivity activity, final ActionItem action) {
        this.activity = activity;
        // The loading dialog is shown before the thread starts, and either the posted runnable or
        // the catch block dismisses it.
        loadingDialog = LoadingDialog.create(activity);
        loadingDialog.show();
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The network call runs on the background thread and passes the action's
                    // parameter through unchanged.
                    final OrderSubmitInfo loaded = ApiClient.getOrderSubmitInfo(activity, action.actionParam);
                    handler.post(new Runnable() {
                        public void run() {
                            loadingDialog.dismiss();
                            // On a failed status only the message is shown: show never runs, info
                            // stays null, and no row gets a listener.
                            if (loaded.status.success)
                                show(loaded);
                            else
                                showMessage(WeShopOrderSubmitView.this, activity, loaded.status.message);
                        }
                    });
                } catch (Exception e) {
                    // An exception here leaves the form empty, with no message shown.
                    e.printStackTrace();
                    loadingDialog.dismiss();
                }
            }
        }).start();
    }

    private void show(OrderSubmitInfo loaded) {
        info = loaded;
        couponDetail = loaded.couponDetail;
        discount = loaded.discount;
        postage = loaded.postage;
        deliver = loaded.orderInfo.deliver;
        // Without a receiver the panel is hidden, the choose-address hint stays visible, and
        // receiverId and regionId stay 0.
        if (loaded.orderInfo.receiver != null) {
            receiverId = loaded.orderInfo.receiver.id;
            regionId = loaded.orderInfo.receiver.district;
            receiverName.setText(loaded.orderInfo.receiver.receiverName);
            receiverPhone.setText(loaded.orderInfo.receiver.mobileNumber);
            receiverAddress.setText(loaded.orderInfo.receiver.address);
            addressHint.setVisibility(GONE);
        } else {
            receiverPanel.setVisibility(GONE);
        }
        titleView.setText(loaded.skuInfo.title + "  " + loaded.currencySymbol + loaded.skuInfo.price.value);
        countView.setText(String.valueOf(loaded.skuInfo.buyCount));
        // The price string must parse as a double. For example, price "12.50" with count 2,
        // discount 3 and postage 5 gives 25 - 3 + 5 = 27, which is shown as the symbol followed by
        // "27.00".
        totalPrice = Double.parseDouble(loaded.skuInfo.price.value) * loaded.skuInfo.buyCount - discount + postage;
        totalView.setText(getPricePrefix(this) + String.format("%.2f", totalPrice));
        link.setText(loaded.action.title);
        receiverPanel.setOnClickListener(new AddressClickListener(this));
        addressHint.setOnClickListener(new AddressClickListener(this));
        countView.setOnClickListener(new QuantityDialogClickListener(this));
        // A long press is a second way to pick the quantity: a range control seeded with the
        // current buy count, in a plain dialog.
        countView.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                Dialog dialog = new Dialog(activity);
                LinearLayout box = new LinearLayout(activity);
                MyRange range = new MyRange(activity);
                range.setCount(info.skuInfo.buyCount);
                box.addView(range);
                Button ok = new Button(activity);
                ok.setText(R.string.btn_ok);
                final QuantityRangeOkListener choose = new QuantityRangeOkListener(WeShopOrderSubmitView.this, dialog, range);
                ok.setOnClickListener(new OnClickListener() {
                    public void onClick(View button) {
                        choose.onClick(button);
                        // Runs after the chooser's own click so the total is recomputed from the
                        // buy count and the price fields as they stand after it.
                        showTotal(WeShopOrderSubmitView.this);
                    }
                });
                box.addView(ok);
                dialog.setContentView(box);
                dialog.show();
                return true;
            }
        });
        couponText.setOnClickListener(new CouponRowClickListener(this));
        column.setOnClickListener(new OrderPartClickListener(this));
        submit.setOnClickListener(new SubmitOrderClickListener(this));
        link.setOnClickListener(new SubmitLinkClickListener(this));
        // Set last, after info exists, so results routed back to the activity reach the address
        // listener for this form.
        activity.resultCallback = new AddressResultListener(this);
    }

    /** A tap on the page hides the keyboard. */
    public static void onPartClick(WeShopOrderSubmitView v) {
        // Uses the comment box's window token, which hides the soft keyboard for the window that
        // holds this form.
        getInputManager(v).hideSoftInputFromWindow(v.commentInput.getWindowToken(), 0);
    }

    /** The coupon row: the coupons to choose from. */
    public static void onCouponRowClick(WeShopOrderSubmitView v) {
        Dialog dialog = new Dialog(v.activity);
        LinearLayout box = new LinearLayout(v.activity);
        box.setOrientation(LinearLayout.VERTICAL);
        ListView coupons = new ListView(v.activity);
        // Requires show to have run, since it reads the coupons from info's order.
        coupons.setAdapter(new OrderCouponAdapter(v, v.activity, v.info.orderInfo.coupons));
        coupons.setOnItemClickListener(new CouponSelectListener(v, dialog));
        box.addView(coupons);
        Button close = new Button(v.activity);
        close.setText(R.string.close);
        close.setOnClickListener(new unnamed.ViewDialogDismissListener(v, dialog));
        box.addView(close);
        dialog.setContentView(box);
        dialog.show();
    }

    /** The promotion's detail, a line each. */
    public void showCouponDetail(List<PriceInfo> detail, View view) {
        // The view must be a LinearLayout or the cast throws; its rows are replaced, so two
        // entries give exactly two lines of "code  amount".
        LinearLayout lines = (LinearLayout) view;
        lines.removeAllViews();
        for (PriceInfo price : detail) {
            text(lines, price.code + "  " + price.amount);
        }
    }

    private static InputMethodManager getInputManager(WeShopOrderSubmitView v) {
        return (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static BaseActivity getActivity(WeShopOrderSubmitView v) {
        return v.activity;
    }

    public static Dialog getLoadingDialog(WeShopOrderSubmitView v) {
        return v.loadingDialog;
    }

    public static OrderSubmitInfo.Order getOrderInfo(WeShopOrderSubmitView v) {
        return v.info.orderInfo;
    }

    public static OrderSubmitInfo.Sku getSkuInfo(WeShopOrderSubmitView v) {
        return v.info.skuInfo;
    }

    public static OrderSubmitInfo getSubmitInfo(WeShopOrderSubmitView v) {
        return v.info;
    }

    public static int getPendingCount(WeShopOrderSubmitView v) {
        return v.pendingCount;
    }

    public static void setPendingCount(WeShopOrderSubmitView v, int count) {
        v.pendingCount = count;
    }

    public static boolean isCountChanged(WeShopOrderSubmitView v) {
        return v.countChanged;
    }

    public static void setCountChanged(WeShopOrderSubmitView v, boolean changed) {
        v.countChanged = changed;
    }

    /**
     * Reads the buy count from info, not pendingCount.
     */
    public static int getSelectedCount(WeShopOrderSubmitView v) {
        return v.info.skuInfo.buyCount;
    }

    public static Dialog getCountDialog(WeShopOrderSubmitView v) {
        return v.countDialog;
    }

    public static void setCountDialog(WeShopOrderSubmitView v, Dialog dialog) {
        v.countDialog = dialog;
    }

    public static long getReceiverId(WeShopOrderSubmitView v) {
        return v.receiverId;
    }

    public static void setReceiverId(WeShopOrderSubmitView v, long id) {
        v.receiverId = id;
    }

    public static int getRegionId(WeShopOrderSubmitView v) {
        return v.regionId;
    }

    public static void setRegionId(WeShopOrderSubmitView v, int id) {
        v.regionId = id;
    }

    public static Handler getUiHandler(WeShopOrderSubmitView v) {
        return v.handler;
    }

    public static void showMessage(WeShopOrderSubmitView v, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.btn_ok, new DialogDismissListener(v)).show();
    }

    public static TextView getTotalView(WeShopOrderSubmitView v) {
        return v.totalView;
    }

    public static double getTotalPrice(WeShopOrderSubmitView v) {
        return v.totalPrice;
    }

    public static void setTotalPrice(WeShopOrderSubmitView v, double total) {
        v.totalPrice = total;
    }

    /**
     * Returns the same field as getTotalPrice.
     */
    public static double getTotal(WeShopOrderSubmitView v) {
        return v.totalPrice;
    }

    /**
     * This and subtractFromTotal change only the field; the shown text stays the same, and the
     * next showTotal overwrites the field.
     */
    public static void addToTotal(WeShopOrderSubmitView v, double amount) {
        v.totalPrice += amount;
    }

    public static void subtractFromTotal(WeShopOrderSubmitView v, double amount) {
        v.totalPrice -= amount;
    }

    /**
     * The price prefix is the currency symbol, and getCurrencySymbol returns this same value.
     */
    public static String getPricePrefix(WeShopOrderSubmitView v) {
        return v.info.currencySymbol;
    }

    public static String getCurrencySymbol(WeShopOrderSubmitView v) {
        return getPricePrefix(v);
    }

    public static double getDiscount(WeShopOrderSubmitView v) {
        return v.discount;
    }

    public static void setDiscount(WeShopOrderSubmitView v, double discount) {
        v.discount = discount;
    }

    public static double getPostage(WeShopOrderSubmitView v) {
        return v.postage;
    }

    public static void setPostage(WeShopOrderSubmitView v, double postage) {
        v.postage = postage;
    }

    public static double getFee(WeShopOrderSubmitView v) {
        return v.fee;
    }

    public static void setFee(WeShopOrderSubmitView v, double fee) {
        v.fee = fee;
    }

    public static double getExtraFee(WeShopOrderSubmitView v) {
        return v.extraFee;
    }

    public static void setExtraFee(WeShopOrderSubmitView v, double fee) {
        v.extraFee = fee;
    }

    /** Takes a price: its discount and postage (the fees follow in the caller), and the total anew. */
    public static void setPriceInfo(WeShopOrderSubmitView v, PriceInfoResult result) {
        // The discount counts only when the coupon count is above 0 and the value is non-empty:
        // count 1 with "5" gives 5.0, while count 0 gives 0 whatever the value.
        v.discount = result.couponInfo.count > 0 && result.couponInfo.discount.value.length() > 0 ? Double.parseDouble(result.couponInfo.discount.value) : 0;
        // A missing postage block means no postage; a present one must hold a numeric fee value.
        v.postage = result.postageInfo != null ? Double.parseDouble(result.postageInfo.fee.value) : 0;
    }

    public static void applyPriceInfo(WeShopOrderSubmitView v, PriceInfoResult result) {
        // setPriceInfo alone leaves the display stale, so this pairs it with showTotal.
        setPriceInfo(v, result);
        showTotal(v);
    }

    /** The total of the count chosen, with the discount, postage and fees. */
    private static void showTotal(WeShopOrderSubmitView v) {
        // Unlike show's first total, this adds fee and extraFee: for example, 10 × 3 - 5 + 8 + 2 +
        // 0 = 35, shown as "35.00".
        v.totalPrice = Double.parseDouble(v.info.skuInfo.price.value) * v.info.skuInfo.buyCount - v.discount + v.postage + v.fee + v.extraFee;
        v.totalView.setText(getPricePrefix(v) + String.format("%.2f", v.totalPrice));
    }

    public static TextView getCountView(WeShopOrderSubmitView v) {
        return v.countView;
    }

    /**
     * The same view as getCountView.
     */
    public static TextView getNumText(WeShopOrderSubmitView v) {
        return v.countView;
    }

    public static TextView getCouponTextView(WeShopOrderSubmitView v) {
        return v.couponText;
    }

    public static View getCouponDetailView(WeShopOrderSubmitView v) {
        return v.couponDetailView;
    }

    public static int getCouponId(WeShopOrderSubmitView v) {
        return v.couponId;
    }

    public static void setCouponId(WeShopOrderSubmitView v, int id) {
        v.couponId = id;
    }

    public static EditText getCommentInput(WeShopOrderSubmitView v) {
        return v.commentInput;
    }

    public static String getComment(WeShopOrderSubmitView v) {
        return v.comment;
    }

    public static void setComment(WeShopOrderSubmitView v, String comment) {
        v.comment = comment;
    }

    /** Adds a parameter to those that go with the delivery. */
    public static void appendOrderParam(WeShopOrderSubmitView v, String param) {
        v.deliver += param;
    }

    public static String getDeliver(WeShopOrderSubmitView v) {
        return v.deliver;
    }

    public static View getReceiverPanel(WeShopOrderSubmitView v) {
        return v.receiverPanel;
    }

    public static TextView getReceiverNameView(WeShopOrderSubmitView v) {
        return v.receiverName;
    }

    public static TextView getReceiverPhoneView(WeShopOrderSubmitView v) {
        return v.receiverPhone;
    }

    public static TextView getReceiverAddressView(WeShopOrderSubmitView v) {
        return v.receiverAddress;
    }

    public static View getAddressHintView(WeShopOrderSubmitView v) {
        return v.addressHint;
    }
}

/*
 * Shows one nearby shop in a scrolling column: image, name, discount, hours, address, phone,
 * description, promotion, then a web page. The constructor only builds the empty views. setData
 * stores the activity and shop, wires the phone tap, the web clients and the download listener,
 * then posts DetailFillTask. That task, like the listeners, reads the shop and the views through
 * the static getters, which are their only access to this view's private state.
 */
package cn.ralrotra.client3350328.view;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client3350328.BaseActivity;
import unnamed.DetailFillTask;
import unnamed.DialPhoneClickListener;
import unnamed.JsAlertChromeClient;
import unnamed.ShopInfo;
import unnamed.WeShopDownloadHandler;
import unnamed.WeShopWebViewClient;

/** A nearby shop's detail (type 281): name, logo, hours, address, description, phone to call, offer, and its web page. */
public class WeShopAroundDetailView extends ScrollView {
    private BaseActivity activity;
    private ShopInfo shopInfo;
    /**
     * Created without a looper, so it runs on the looper of the thread that built this view.
     */
    private final Handler handler = new Handler();
    private final TextView nameText, hoursText, addressText, descriptionText, phoneText, promotionText, discountLabel;
    private final ImageView shopImage;
    private final WebView webView;
    private final LinearLayout column;

    public WeShopAroundDetailView(Context context) {
        super(context);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);
        shopImage = new ImageView(context);
        column.addView(shopImage);
        // The order of these calls fixes the on-screen order of the texts, since each one is
        // appended to the column as it is made.
        nameText = text();
        discountLabel = text();
        hoursText = text();
        addressText = text();
        phoneText = text();
        descriptionText = text();
        promotionText = text();
        webView = new WebView(context);
        column.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Appends a new empty text to the column, so it only works after the column exists; the
     * constructor sets the column first.
     */
    private TextView text() {
        TextView text = new TextView(getContext());
        column.addView(text);
        return text;
    }

    public void setData(BaseActivity activity, ShopInfo shopInfo) {
        this.activity = activity;
        this.shopInfo = shopInfo;
        // The listener is given the shop, so the tap handling has the shop's data at hand.
        phoneText.setOnClickListener(new DialPhoneClickListener(this, shopInfo));
        webView.setWebViewClient(new WeShopWebViewClient(this));
        webView.setWebChromeClient(new JsAlertChromeClient(this, new WebChromeClient()));
        webView.setDownloadListener(new WeShopDownloadHandler(this));
        // The views are filled in a posted task rather than here, so filling happens on the
        // handler's thread after setData has returned and every listener is in place.
        handler.post(new DetailFillTask(this));
    }

    /**
     * Returns the same activity as getHostActivity.
     */
    public static BaseActivity getActivity(WeShopAroundDetailView v) {
        return v.activity;
    }

    public static BaseActivity getHostActivity(WeShopAroundDetailView v) {
        return v.activity;
    }

    public static Handler getUiHandler(WeShopAroundDetailView v) {
        return v.handler;
    }

    public static ShopInfo getShopInfo(WeShopAroundDetailView v) {
        return v.shopInfo;
    }

    public static TextView getNameText(WeShopAroundDetailView v) {
        return v.nameText;
    }

    public static TextView getHoursText(WeShopAroundDetailView v) {
        return v.hoursText;
    }

    public static TextView getAddressText(WeShopAroundDetailView v) {
        return v.addressText;
    }

    public static TextView getDescriptionText(WeShopAroundDetailView v) {
        return v.descriptionText;
    }

    public static TextView getPhoneText(WeShopAroundDetailView v) {
        return v.phoneText;
    }

    public static TextView getPromotionText(WeShopAroundDetailView v) {
        return v.promotionText;
    }

    public static TextView getDiscountLabel(WeShopAroundDetailView v) {
        return v.discountLabel;
    }

    public static ImageView getShopImage(WeShopAroundDetailView v) {
        return v.shopImage;
    }

    public static WebView getWebView(WeShopAroundDetailView v) {
        return v.webView;
    }
}

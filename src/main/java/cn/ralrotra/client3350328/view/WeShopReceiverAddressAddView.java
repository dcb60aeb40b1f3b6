/*
 * Builds an address form in code. The constructor creates the region labels, the four text fields
 * and the default check box. bind later adds them in order, with a region button before them and a
 * save button after. bind must run before any listener fires, because it sets the activity, the
 * modify flag, the address being edited and the loading dialog. The click and result listeners are
 * given this view and read or write its state only through the static getters and setters,
 * including the city list kept between them.
 */
package cn.ralrotra.client3350328.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import unnamed.CityItem;
import unnamed.AddressErrorOkListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddActivityResultListener;
import unnamed.ReceiverRegionClickListener;
import unnamed.ReceiverAddSaveClickListener;
import unnamed.ReceiverAddress;

/**
 * The address editor: the region (chosen in the city picker), street address, receiver, mobile,
 * postcode and default; save adds the address, or with IsModify changes the one handed in.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
    public Dialog loadingDialog;
    private BaseActivity activity;
    private ReceiverAddress receiverInfo;
    private boolean modify;
    private ArrayList<CityItem> cityList;
    /**
     * The handler is created on the thread that builds the view, so work posted to it runs there;
     * listeners get it through getHandler.
     */
    private final Handler handler = new Handler();
    /**
     * The three region labels are created empty and bind adds them without text, so their text
     * comes only from code that reaches them through the getters.
     */
    private final TextView province, city, district;
    private final EditText address, name, mobile, postCode;
    private final CheckBox isDefault;

    public WeShopReceiverAddressAddView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        province = new TextView(context);
        city = new TextView(context);
        district = new TextView(context);
        address = edit(R.string.address_street);
        name = edit(R.string.address_receiver);
        mobile = edit(R.string.address_mobile);
        postCode = edit(R.string.address_postcode);
        isDefault = new CheckBox(context);
        isDefault.setText(R.string.address_set_default);
    }

    /**
     * Creates a field showing the given string resource as its hint; it is not added to the layout
     * here, bind does that.
     */
    private EditText edit(int hint) {
        EditText field = new EditText(getContext());
        field.setHint(hint);
        return field;
    }

    /**
     * Call this once: the fields from the constructor can have only one parent, so adding them a
     * second time would throw.
     */
    public void bind(BaseActivity activity, ReceiverAddress address, boolean modify) {
        this.activity = activity;
        this.modify = modify;
        // A null address starts a blank one, so the setText calls below and the save listener
        // always have an object to read.
        receiverInfo = address != null ? address : new ReceiverAddress();
        loadingDialog = LoadingDialog.create(activity);
        Button region = new Button(activity);
        region.setText(R.string.address_region);
        region.setOnClickListener(new ReceiverRegionClickListener(this));
        addView(region);
        addView(province);
        addView(city);
        addView(district);
        // this.address is the street field; the parameter named address hides it inside this
        // method.
        this.address.setText(receiverInfo.address);
        name.setText(receiverInfo.receiverName);
        mobile.setText(receiverInfo.mobileNumber);
        postCode.setText(receiverInfo.postCode);
        isDefault.setChecked(receiverInfo.isDefault);
        addView(this.address);
        addView(name);
        addView(mobile);
        addView(postCode);
        addView(isDefault);
        Button save = new Button(activity);
        save.setText(R.string.address_save);
        save.setOnClickListener(new ReceiverAddSaveClickListener(this));
        addView(save);
        // Replaces whatever result callback the activity had, so from now on results reach this
        // form's listener.
        activity.resultCallback = new ReceiverAddActivityResultListener(this);
    }

    /** A message the user closes. */
    public static void showError(WeShopReceiverAddressAddView v, BaseActivity activity, String message) {
        // The OK button's listener is built with this view, so closing the message can act on the
        // form.
        new AlertDialog.Builder(activity).setTitle(R.string.str_customdialog).setMessage(message)
                .setPositiveButton(R.string.btn_ok, new AddressErrorOkListener(v)).show();
    }

    public static BaseActivity getActivity(WeShopReceiverAddressAddView v) {
        return v.activity;
    }

    public static Handler getHandler(WeShopReceiverAddressAddView v) {
        return v.handler;
    }

    public static ReceiverAddress getReceiverInfo(WeShopReceiverAddressAddView v) {
        return v.receiverInfo;
    }

    public static boolean isModify(WeShopReceiverAddressAddView v) {
        return v.modify;
    }

    public static boolean isDefaultChecked(WeShopReceiverAddressAddView v) {
        return v.isDefault.isChecked();
    }

    public static TextView getProvinceView(WeShopReceiverAddressAddView v) {
        return v.province;
    }

    public static TextView getCityView(WeShopReceiverAddressAddView v) {
        return v.city;
    }

    public static TextView getDistrictView(WeShopReceiverAddressAddView v) {
        return v.district;
    }

    public static EditText getAddressEdit(WeShopReceiverAddressAddView v) {
        return v.address;
    }

    public static EditText getNameEdit(WeShopReceiverAddressAddView v) {
        return v.name;
    }

    public static EditText getMobileEdit(WeShopReceiverAddressAddView v) {
        return v.mobile;
    }

    public static EditText getPostCodeEdit(WeShopReceiverAddressAddView v) {
        return v.postCode;
    }

    /**
     * Null until setCityList is called, since neither the constructor nor bind sets it.
     */
    public static ArrayList<CityItem> getCityList(WeShopReceiverAddressAddView v) {
        return v.cityList;
    }

    public static void setCityList(WeShopReceiverAddressAddView v, ArrayList<CityItem> cities) {
        v.cityList = cities;
    }
}

/*
 * Shows one saved address as a line of text, with modify and set-default buttons. The buttons'
 * listeners are given this view and reach its activity, address, dialog and handler through the
 * static getters. bind also takes over the activity's result callback. When the screen opened with
 * request code 60234 ends with result 10001, the same result and data go on to this activity's
 * caller and this screen closes.
 */
package cn.ralrotra.client3350328.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import unnamed.ActivityResultCallback;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddress;
import unnamed.ReceiverAddressModifyClickListener;
import unnamed.ReceiverAddressSetDefaultClickListener;

/** An address: who and where, with modify and set-as-default. A modified address goes back to the book. */
public class WeShopReceiverAddressDetailView extends LinearLayout {
    private BaseActivity activity;
    private ReceiverAddress receiverInfo;
    private Dialog loadingDialog;
    private final Handler handler = new Handler();

    public WeShopReceiverAddressDetailView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * The address must not be null: its fields are read at once to build the text.
     */
    public void bind(final BaseActivity activity, ReceiverAddress address) {
        this.activity = activity;
        receiverInfo = address;
        loadingDialog = LoadingDialog.create(activity);
        TextView text = new TextView(activity);
        // String concatenation turns a null field into the word null in the text, not a blank.
        text.setText(address.receiverName + " " + address.mobileNumber + "\n" + address.fullAddress + " " + address.postCode);
        addView(text);
        Button modify = new Button(activity);
        modify.setText(R.string.address_modify);
        modify.setOnClickListener(new ReceiverAddressModifyClickListener(this));
        addView(modify);
        Button setDefault = new Button(activity);
        setDefault.setText(R.string.address_set_default);
        setDefault.setOnClickListener(new ReceiverAddressSetDefaultClickListener(this));
        addView(setDefault);
        activity.resultCallback = new ActivityResultCallback() {
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Only the pairing of 60234 with 10001 is acted on; any other request or result
                // leaves this screen open and the data unused.
                if (requestCode == 60234 && resultCode == 10001) {
                    // Handing the data on unchanged lets the screen that opened this one receive
                    // the edited address as if it came back directly.
                    activity.setResult(10001, data);
                    activity.finish();
                }
            }
        };
    }

    public static BaseActivity getActivity(WeShopReceiverAddressDetailView v) {
        return v.activity;
    }

    public static ReceiverAddress getReceiverInfo(WeShopReceiverAddressDetailView v) {
        return v.receiverInfo;
    }

    public static Dialog getLoadingDialog(WeShopReceiverAddressDetailView v) {
        return v.loadingDialog;
    }

    public static Handler getHandler(WeShopReceiverAddressDetailView v) {
        return v.handler;
    }
}

/*
 * Lists the user's addresses, with a button that opens an editor to add one. bind either shows the
 * list it is given or fetches it. The fetch runs on a worker thread and its result is posted to
 * the handler, so the adapter is only set on the UI thread. The adapter is built with this view
 * and reads the list through getAddressList, so show stores the list before setting the adapter.
 * When a screen started with request 60234 ends with 10001 or 10003, the list is fetched again.
 */
package cn.ralrotra.client3350328.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.ApiClient;
import unnamed.LoadingDialog;
import unnamed.PlaybackHelper;
import unnamed.ReceiverAddressAdapter;
import unnamed.ReceiverInfo;

/**
 * The address book: the user's addresses (a tap on the name chooses one, on the phone edits it)
 * and a button that adds one. It loads them anew when an address was added or changed.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {
    private BaseActivity activity;
    private ReceiverInfo addressList;
    private Dialog progressDialog;
    /**
     * Created with the view, so posted work runs on the thread that built it, where the list and
     * dialog belong.
     */
    private final Handler handler = new Handler();
    private final ListView list;

    public WeShopReceiverAddressMgtView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        list = new ListView(context);
        // Zero height with weight 1 makes the list take the room left over by the add button,
        // which bind adds below it.
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Shows the addresses handed in, else those of the server. */
    public void bind(final BaseActivity activity, ReceiverInfo addresses) {
        this.activity = activity;
        progressDialog = LoadingDialog.create(activity);
        Button add = new Button(activity);
        add.setText(R.string.address_add);
        add.setOnClickListener(new OnClickListener() {
            public void onClick(android.view.View v) {
                ActionItem editor = new ActionItem();
                // Runs an action of type 211 through the playback helper with no extra data; what
                // that type opens is decided there.
                editor.type = 211;
                PlaybackHelper.runAction(activity, editor, null);
            }
        });
        addView(add);
        activity.resultCallback = new ActivityResultCallback() {
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (requestCode == 60234 && (resultCode == 10001 || resultCode == 10003))
                    load();
            }
        };
        if (addresses != null)
            show(addresses);
        else
            load();
    }

    /**
     * A new adapter is built each time rather than updating the old one, so it always reads the
     * list just stored.
     */
    private void show(ReceiverInfo addresses) {
        addressList = addresses;
        list.setAdapter(new ReceiverAddressAdapter(this, activity));
    }

    private void load() {
        // The dialog is shown before the thread starts and dismissed in the posted runnable, on
        // success and on failure alike.
        progressDialog.show();
        new Thread(new Runnable() {
            public void run() {
                ReceiverInfo loaded;
                try {
                    loaded = ApiClient.fetchReceiverInfo(activity);
                } catch (Exception e) {
                    // Any exception from the fetch becomes null, so every failure is reported in
                    // one place below.
                    loaded = null;
                }
                final ReceiverInfo addresses = loaded;
                handler.post(new Runnable() {
                    public void run() {
                        progressDialog.dismiss();
                        // A null result shows the load_fail string, and an unsuccessful status
                        // shows the server's message; in both cases the list already shown stays
                        // as it was.
                        if (addresses == null || !addresses.status.success)
                            Toast.makeText(activity, addresses == null ? activity.getString(R.string.load_fail) : addresses.status.message, Toast.LENGTH_SHORT).show();
                        else
                            show(addresses);
                    }
                });
            }
        }).start();
    }

    public static ReceiverInfo getAddressList(WeShopReceiverAddressMgtView v) {
        return v.addressList;
    }

    public static Dialog getProgressDialog(WeShopReceiverAddressMgtView v) {
        return v.progressDialog;
    }
}

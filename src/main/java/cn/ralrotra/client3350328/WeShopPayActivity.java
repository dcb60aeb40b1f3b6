/*
 * Shows the order ids and three buttons: the Alipay one fetches the pay info on a new thread and
 * hands it to a PayRequest with the result handler, the paid one asks for confirmation before
 * PayCheckDialogListener acts, and cancel goes to PayCancelClickListener. The ids come from the
 * TID and TIDs extras, with the action's sourceId as fallback, and getRequestCode picks the code
 * the payment serves.
 */
package cn.ralrotra.client3350328;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ApiClient;
import unnamed.PayCancelClickListener;
import unnamed.PayCheckDialogListener;
import unnamed.PayRequest;
import unnamed.PayResponse;
import unnamed.PayResultHandler2;

/**
 * An order's payment (type 291, or after a checkout: extras TID or TIDs, toUID): pay by Alipay,
 * tell that one has paid (the server checks), or cancel; a payment made ends on the buy-result page.
 */
public class WeShopPayActivity extends BaseActivity {
    /**
     * Built with the activity, so it exists before Alipay can be chosen; PayRequest receives it to
     * report the payment's result.
     */
    private final PayResultHandler2 handler = new PayResultHandler2(this);
    private PayResponse payInfo;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView order = new TextView(this);
        // Both ids are joined with no separator, e.g. TID "12" and TIDs "" show the label followed
        // by 12.
        order.setText(getString(R.string.pay_order) + getTid(this) + getTids(this));
        page.addView(order);
        page.addView(button(R.string.pay_alipay, new View.OnClickListener() {
            public void onClick(View v) {
                alipay();
            }
        }));
        page.addView(button(R.string.pay_paid, new View.OnClickListener() {
            public void onClick(View v) {
                new AlertDialog.Builder(WeShopPayActivity.this).setMessage(R.string.pay_paid_confirm)
                        .setPositiveButton(R.string.btn_ok, new PayCheckDialogListener(WeShopPayActivity.this, 1))
                        .setNegativeButton(R.string.btn_cancel, null).show();
            }
        }));
        page.addView(button(R.string.pay_cancel, new PayCancelClickListener(this)));
        container.addView(page);
    }

    private Button button(int text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /** Asks the server for the order's pay string and hands it to the Alipay plug-in. */
    private void alipay() {
        // Shown on the main thread before the thread starts; hideProgress dismisses it on the
        // failure paths below.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.loading), true);
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The same joined ids as shown on the page are sent.
                    payInfo = ApiClient.getPayInfo(WeShopPayActivity.this, getTid(WeShopPayActivity.this) + getTids(WeShopPayActivity.this), 1);
                    // payInfo is written on the worker thread before this runnable is posted, so
                    // the UI thread reads the new value.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (payInfo.status.success) {
                                new PayRequest().pay(payInfo.payInfo, handler, 1, WeShopPayActivity.this);
                            } else {
                                // The progress dialog is hidden here only on failure; on success
                                // it stays up while the payment runs.
                                hideProgress();
                                ApiClient.showAlert(WeShopPayActivity.this, getString(R.string.dlg_title), payInfo.status.message, R.drawable.list_ic_error);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Catches only failures of the request itself; an error inside the posted
                    // runnable happens later on the UI thread. No message is shown for a caught
                    // failure.
                    e.printStackTrace();
                    hideProgress();
                }
            }
        }).start();
    }

    public void hideProgress() {
        // Null before the first Alipay tap, so the check keeps an early call from throwing.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    public static Handler getHandler(WeShopPayActivity activity) {
        return activity.handler;
    }

    /** The order paid: TID, else the action's SourceID; "" on the cart's path. */
    public static String getTid(WeShopPayActivity activity) {
        String tid = activity.getIntent().getStringExtra("TID");
        // Falls through in order: the TID extra, then the action's sourceId, then "" when there is
        // no action.
        return tid != null ? tid : activity.actionItem != null ? activity.actionItem.sourceId : "";
    }

    /** The orders of a cart paid together, "" on the other paths. */
    public static String getTids(WeShopPayActivity activity) {
        String tids = activity.getIntent().getStringExtra("TIDs");
        return tids != null ? tids : "";
    }

    public static String getToUid(WeShopPayActivity activity) {
        String toUid = activity.getIntent().getStringExtra("toUID");
        // "" rather than null when the extra is absent.
        return toUid != null ? toUid : "";
    }

    public static PayResponse getPayInfo(WeShopPayActivity activity) {
        return activity.payInfo;
    }

    /** The request the payment serves: its action's UIControl (60235: an order's screen reloads), else 60234. */
    public static int getRequestCode(WeShopPayActivity activity) {
        // A uiControl of 0 counts as unset, e.g. 60235 is returned as it is, while 0 or no action
        // gives 60234.
        return activity.actionItem != null && activity.actionItem.uiControl != 0 ? activity.actionItem.uiControl : 60234;
    }
}

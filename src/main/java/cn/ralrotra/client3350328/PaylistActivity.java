/*
 * Shows one button per payment type; a tap calls pay with type 1 or 2, which shows a progress
 * dialog and starts a PayAsyncTask with the activity's actionItem. The response, the result
 * handler and the progress dialog are reached from outside through the static accessors and
 * dismissProgress.
 */
package cn.ralrotra.client3350328;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import unnamed.PayAsyncTask;
import unnamed.PayResponse;
import unnamed.PayResultHandler;

/**
 * The pay list (type 290): pay what the action names (an order: its SourceID) by Alipay or
 * UnionPay; a payment made returns the action's UIControl as the result.
 */
public class PaylistActivity extends BaseActivity {
    private final PayResultHandler payHandler = new PayResultHandler(this);
    private PayResponse payResponse;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout types = new LinearLayout(this);
        types.setOrientation(LinearLayout.VERTICAL);
        // Button i sends type i + 1, so this order fixes the numbers: pay_alipay is 1 and
        // pay_unionpay is 2.
        int[] names = {R.string.pay_alipay, R.string.pay_unionpay};
        for (int i = 0; i < names.length; i++) {
            // Copied to a final local so each listener captures its own value rather than the loop
            // counter.
            final int type = i + 1;
            Button button = new Button(this);
            button.setText(names[i]);
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    pay(type);
                }
            });
            types.addView(button);
        }
        container.addView(types);
    }

    /** Asks the server for the pay string of a type (1 Alipay, 2 UnionPay) and hands it to the plug-in. */
    public void pay(int type) {
        // Indeterminate; each call replaces the reference, so dismissProgress acts only on the
        // latest dialog.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.loading), true);
        new PayAsyncTask(this, actionItem, this, type).execute();
    }

    public void dismissProgress() {
        // Null before the first pay, so the check keeps an early call from throwing.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    public static PayResponse getPayResponse(PaylistActivity activity) {
        return activity.payResponse;
    }

    public static void setPayResponse(PaylistActivity activity, PayResponse response) {
        activity.payResponse = response;
    }

    public static Handler getPayHandler(PaylistActivity activity) {
        return activity.payHandler;
    }

    /**
     * Lets outside code replace or clear the dialog that dismissProgress closes.
     */
    public static void setProgressDialog(PaylistActivity activity, ProgressDialog dialog) {
        activity.progressDialog = dialog;
    }
}

/*
 * Builds a message field with send and close buttons; each listener receives the activity and
 * reaches the order, the text field and a loading dialog through the static getters.
 */
package cn.ralrotra.client3350328;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.ActionItem;
import unnamed.ArgueCloseClickListener;
import unnamed.ArgueSubmitClickListener;
import unnamed.LoadingDialog;

/** A dispute of an order (type 245, the order in the action's parameters): a message, send or close; a sent one changes the order. */
public class WeShopArgueActivity extends BaseActivity {
    private EditText messageInput;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here but not shown; the send listener gets it through getProgressDialog.
        progressDialog = LoadingDialog.create(this);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        messageInput = new EditText(this);
        messageInput.setHint(R.string.argue_hint);
        form.addView(messageInput);
        Button send = new Button(this);
        send.setText(R.string.send);
        send.setOnClickListener(new ArgueSubmitClickListener(this));
        form.addView(send);
        Button close = new Button(this);
        close.setText(R.string.close);
        close.setOnClickListener(new ArgueCloseClickListener(this));
        form.addView(close);
        container.addView(form);
    }

    public static ActionItem getOrder(WeShopArgueActivity activity) {
        // Reads the intent extra on each call; returns null when there is no ActionItem extra.
        return (ActionItem) activity.getIntent().getSerializableExtra("ActionItem");
    }

    public static EditText getMessageInput(WeShopArgueActivity activity) {
        return activity.messageInput;
    }

    public static Dialog getProgressDialog(WeShopArgueActivity activity) {
        return activity.progressDialog;
    }
}

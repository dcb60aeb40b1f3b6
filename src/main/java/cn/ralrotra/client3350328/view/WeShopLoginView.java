/*
 * Builds a phone login form: a phone field, a code field with a send-code button, a login button
 * and two links. bind attaches a click listener to each of the four tappable views and passes each
 * one this view. The listeners reach the fields, the input method manager, the handler and the
 * message dialog through the static accessors.
 */
package cn.ralrotra.client3350328.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import unnamed.FirstLinkClickListener;
import unnamed.PhoneLoginClickListener;
import unnamed.NoOpDialogListener;
import unnamed.SecondLinkClickListener;
import unnamed.SendCodeClickListener;

/** The shop's login by phone (type 200001): a code sent to the phone, then the login; and the page's two links. */
public class WeShopLoginView extends LinearLayout {
    private BaseActivity activity;
    /**
     * Created with the view, so runnables posted to it run on the thread that built the view.
     */
    private final Handler handler = new Handler();
    private final EditText phoneInput, codeInput;
    private final Button codeButton, login;
    private final TextView firstLink, secondLink;

    public WeShopLoginView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        phoneInput = new EditText(context);
        phoneInput.setHint(R.string.login_phone_hint);
        // The phone input type brings up a keypad for numbers.
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        addView(phoneInput);
        LinearLayout row = new LinearLayout(context);
        codeInput = new EditText(context);
        codeInput.setHint(R.string.login_code_hint);
        // Width 0 with weight 1 gives the code field whatever width the row has left after the
        // button.
        row.addView(codeInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        codeButton = new Button(context);
        codeButton.setText(R.string.getcode);
        row.addView(codeButton);
        addView(row);
        login = new Button(context);
        login.setText(R.string.btn_login);
        addView(login);
        firstLink = new TextView(context);
        firstLink.setText(R.string.login_first_link);
        addView(firstLink);
        secondLink = new TextView(context);
        secondLink.setText(R.string.login_second_link);
        addView(secondLink);
    }

    public void bind(BaseActivity activity) {
        this.activity = activity;
        // Listeners are attached only here, so taps before bind do nothing.
        codeButton.setOnClickListener(new SendCodeClickListener(this));
        login.setOnClickListener(new PhoneLoginClickListener(this));
        firstLink.setOnClickListener(new FirstLinkClickListener(this));
        secondLink.setOnClickListener(new SecondLinkClickListener(this));
    }

    public static BaseActivity getActivity(WeShopLoginView v) {
        return v.activity;
    }

    public static EditText getPhoneInput(WeShopLoginView v) {
        return v.phoneInput;
    }

    public static EditText getCodeInput(WeShopLoginView v) {
        return v.codeInput;
    }

    /**
     * Returns the Button typed as a TextView, which is enough for callers to change its text or
     * enabled state.
     */
    public static TextView getCodeButton(WeShopLoginView v) {
        return v.codeButton;
    }

    public static InputMethodManager getInputMethodManager(WeShopLoginView v) {
        // Looks the service up from the view's context on every call.
        return (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static Handler getUiHandler(WeShopLoginView v) {
        return v.handler;
    }

    public static void showMessage(WeShopLoginView v, BaseActivity activity, String message) {
        // The dialog is built on the given activity, not on the view's own context.
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.btn_ok, new NoOpDialogListener(v)).show();
    }
}

/*
 * Builds a register form; the button trims both fields and calls register, which sends them on a
 * new thread. The outcome comes back to the main thread through handler, which shows a toast and
 * closes the page only on success.
 */
package cn.ralrotra.client3350328;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.net.URLEncoder;

import unnamed.HttpHelper;
import unnamed.LoadResult;
import unnamed.UrlConfig;

/** Register a new user with a user name and a password; then the user logs in with them. */
public class RegActivity extends BaseActivity {
    /**
     * Created with the activity, so posted runnables run on the thread that built it and can show
     * toasts and call finish.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(getString(R.string.btn_register), null);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        final EditText name = new EditText(this);
        name.setHint(R.string.hint_username);
        form.addView(name);
        final EditText password = new EditText(this);
        password.setHint(R.string.hint_password);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        form.addView(password);
        Button register = new Button(this);
        register.setText(R.string.btn_register);
        register.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only trimmed; empty values are sent as they are, with no check here.
                register(name.getText().toString().trim(), password.getText().toString().trim());
            }
        });
        form.addView(register);
        container.removeAllViews();
        container.addView(form);
    }

    private void register(final String name, final String password) {
        new Thread(new Runnable() {
            public void run() {
                String message;
                boolean done = false;
                try {
                    // Name and password are URL-encoded as UTF-8 so characters such as "&" or
                    // spaces cannot break the query; the auth params follow them, and the reply's
                    // StatusInfo field decides the outcome.
                    LoadResult status = new LoadResult(HttpHelper.request(RegActivity.this, UrlConfig.getServerUrl(RegActivity.this, "") + "/passport/UserReg."
                            + UrlConfig.pageExtension + "?u=" + URLEncoder.encode(name, "UTF-8") + "&p=" + URLEncoder.encode(password, "UTF-8")
                            + UrlConfig.getAuthParams(RegActivity.this), 0, false, true).getField("StatusInfo"));
                    // Success shows the generic success text, failure the message from the server.
                    message = status.success ? getString(R.string.operation_success) : status.message;
                    done = status.success;
                } catch (Exception e) {
                    // A failed request shows the exception's message; done stays false, so the
                    // page stays open.
                    message = e.getMessage();
                }
                // Copied to final locals because the anonymous runnable below may capture only
                // final variables.
                final String shown = message;
                final boolean finished = done;
                handler.post(new Runnable() {
                    public void run() {
                        Toast.makeText(RegActivity.this, shown, Toast.LENGTH_SHORT).show();
                        if (finished)
                            finish();
                    }
                });
            }
        }).start();
    }
}

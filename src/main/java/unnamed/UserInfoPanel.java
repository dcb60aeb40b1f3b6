/*
 * Builds a vertical panel with a name line and an account button, then fills in the name from the
 * server on a background thread. The button's listener gets the login string that is in the login
 * preferences when the panel is built, not a later one. The result of the network call comes back
 * through a Handler, which sets the text.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.UserInfoActivity;

/** Who is logged in, as the server knows them, and the account button. */
public final class UserInfoPanel extends LinearLayout {
    final UserInfoActivity activity;

    public UserInfoPanel(final UserInfoActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        final TextView name = new TextView(activity);
        addView(name);
        Button account = new Button(activity);
        account.setText(R.string.option_account);
        String loginString = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
        account.setOnClickListener(new AccountDialogClickListener(this, activity, loginString));
        addView(account);
        // Made on the constructing thread, so the text update posted to it runs on that thread's
        // looper and not on the worker.
        final Handler handler = new Handler();
        new Thread(new Runnable() {
            public void run() {
                String shown;
                try {
                    // The URL looks like
                    // <server_url>/passport/UserInfo.aspx?&Client=android&Version=1.0, because the
                    // common parameters begin with &.
                    JsonNode user = HttpClient.request(activity, UrlConfig.getBaseUrl(activity, "") + "/passport/UserInfo." + UrlConfig.extension
                            + "?" + UrlConfig.getAuthParams(activity), 0, false, false);
                    // An unsuccessful status shows the not_logged_in string instead of a name; a
                    // thrown error shows its message.
                    shown = new LoadResult(user.getField("StatusInfo")).success ? user.getString("UserName") : activity.getString(R.string.not_logged_in);
                } catch (Exception e) {
                    shown = e.getMessage();
                }
                final String text = shown;
                handler.post(new Runnable() {
                    public void run() {
                        name.setText(text);
                    }
                });
            }
        }).start();
    }
}

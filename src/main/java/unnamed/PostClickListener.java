/*
 * Reads the two fields on the UI thread, sends the change request from a new thread, and posts the
 * outcome back through the activity's handler. The stored user name is rewritten only after the
 * server reports success.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

import cn.ralrotra.client3350328.ChangeUsernameActivity;

/** Changes the user name, with the password to prove it; the server's message shows, and on success the screen closes. */
final class PostClickListener implements View.OnClickListener {
    private final ChangeUsernameActivity activity;
    private final EditText passwordField, nameField;

    PostClickListener(ChangeUsernameView view, ChangeUsernameActivity activity, EditText passwordField, EditText nameField) {
        this.activity = activity;
        this.passwordField = passwordField;
        this.nameField = nameField;
    }

    @Override
    public void onClick(View view) {
        // Both fields are read before the thread starts, because views belong to the UI thread.
        // The name is trimmed; the password is not.
        final String password = passwordField.getText().toString(), name = nameField.getText().toString().trim();
        new Thread(new Runnable() {
            public void run() {
                String message;
                boolean done = false;
                try {
                    // Both values are URL-encoded as UTF-8, so spaces and symbols reach the server
                    // intact.
                    LoadResult status = new LoadResult(HttpHelper.request(activity, UrlConfig.getServerUrl(activity, "") + "/passport/UserNameEdit."
                            + UrlConfig.pageExtension + "?PassWord=" + URLEncoder.encode(password, "UTF-8") + "&NewUserName=" + URLEncoder.encode(name, "UTF-8")
                            + UrlConfig.getAuthParams(activity), 0, false, true).getField("StatusInfo"));
                    message = status.message;
                    done = status.success;
                    if (done)
                        activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("username", name).commit();
                } catch (Exception e) {
                    // On an exception the message is the exception's text and done stays false, so
                    // the screen stays open.
                    message = e.getMessage();
                }
                // Copied into final locals so the posted runnable can capture them.
                final String shown = message;
                final boolean finished = done;
                ChangeUsernameActivity.getHandler(activity).post(new Runnable() {
                    public void run() {
                        Toast.makeText(activity, shown, Toast.LENGTH_SHORT).show();
                        if (finished)
                            activity.finish();
                    }
                });
            }
        }).start();
    }
}

/*
 * Runs the password change on a worker thread. It reads both fields through the submitting
 * listener, POSTs them as a form to the password edit page with the auth parameters in the query,
 * and posts the server's message to the activity's handler. On success it clears the saved
 * password and closes the screen; any exception is posted to the handler as an error instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3350328.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordChangeTask implements Runnable {
    final PasswordSubmitListener owner;
    
    PasswordChangeTask(PasswordSubmitListener listener) {
        this.owner = listener;
    }
    
    @Override
    public final void run() {
        try {
            // The values are sent as typed, without trimming, unlike in the login flow.
            String oldPassword = this.owner.oldPasswordField.getText().toString();
            String newPassword = this.owner.newPasswordField.getText().toString();
            ChangePasswordActivity activity = this.owner.owner.activity;
            String url = UrlConfig.getServerUrl(activity, "") + "/passport/UserPswEdit." + UrlConfig.pageExtension
                    + "?" + UrlConfig.getAuthParams(activity);
            // The passwords go in the request body as URL-encoded form fields, not in the URL.
            String form = "OldPassWord=" + URLEncoder.encode(oldPassword)
                    + "&NewPassWord=" + URLEncoder.encode(newPassword);
            PasswordResult result = new PasswordResult(HttpClient.post(activity, url, form));
            // The message is posted before the success check, so it is posted on both success and
            // failure.
            ChangePasswordActivity.getHandler(this.owner.owner.activity).post(new PasswordMessageRunnable(this, result.status.message));
            if(result.status.success)
            {
                SharedPreferences.Editor editor = this.owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("password", "");
                editor.commit();
                this.owner.owner.activity.finish();
            }
        }
        catch(Exception ex) {
            ChangePasswordActivity.getHandler(this.owner.owner.activity).post(new PasswordErrorRunnable(this, ex));
        }
        return;
    }
}

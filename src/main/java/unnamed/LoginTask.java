/*
 * Performs the login request on a worker thread and applies the result. On success it stores the
 * returned login string in UrlConfig and in the login preferences, then closes LoginActivity with
 * RESULT_OK. Both a failed login and an exception are posted as runnables to the activity's
 * handler, so they are handled on that handler's thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3350328.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable {
    final LoginClickListener owner;
    private String username;
    private String password;
    
    LoginTask(LoginClickListener listener, String username, String password) {
        this.owner = listener;
        this.username = username;
        this.password = password;
    }
    
    @Override
    public final void run() {
        try {
            LoginActivity activity = this.owner.owner.activity;
            // The username and password are URL-encoded into the query string, followed by the
            // common auth parameters; URLEncoder.encode without a charset uses the platform
            // default encoding.
            String url = UrlConfig.getServerUrl(activity, "") + "/passport/UserLogin." + UrlConfig.pageExtension
                    + "?u=" + URLEncoder.encode(this.username) + "&p=" + URLEncoder.encode(this.password)
                    + UrlConfig.getAuthParams(activity);
            LoginResult result = new LoginResult(HttpHelper.request(activity, url, 0, false, true));
            if(result.status.success) {
                UrlConfig.loginString = result.loginString;
                // The login string and username are saved, and the password entry is overwritten
                // with an empty string.
                SharedPreferences.Editor editor = this.owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("loginstr", result.loginString);
                editor.putString("username", this.username);
                editor.putString("password", "");
                editor.commit();
                this.owner.owner.activity.setResult(Activity.RESULT_OK);
                this.owner.owner.activity.finish();
            } else {
                // A reply without success status is passed whole to the failure runnable.
                LoginActivity.getHandler(this.owner.owner.activity).post(new LoginFailedRunnable(this, result));
            }
        } catch(Exception ex) {
            LoginActivity.getHandler(this.owner.owner.activity).post(new LoginErrorRunnable(this, ex));
        }
    }
}

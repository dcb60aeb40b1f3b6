/*
 * Lets the base host build the frame, clears any screen it placed in the container and shows a
 * LoginView bound to this activity. The handler, created with the activity, is reached through
 * getHandler.
 */
package cn.ralrotra.client3350328;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginView;

/** Log in with a user name and a password. */
public class LoginActivity extends BaseActivity {
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing after super removes whatever the base dispatch added from the intent.
        container.removeAllViews();
        container.addView(new LoginView(this, this));
    }

    public static Handler getHandler(LoginActivity activity) {
        return activity.handler;
    }
}

/*
 * Builds the login screen by inflating its layout into this RelativeLayout, attaching a
 * LoginClickListener to the login button with the username and password fields, and setting the
 * title. LoginClickListener and LoginTask reach the activity through the package-visible activity
 * field.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3350328.LoginActivity;
import cn.ralrotra.client3350328.R;

public final class LoginView extends RelativeLayout {
    final LoginActivity activity;
    
    public LoginView(LoginActivity loginActivity, Context context) {
        super(context);
        this.activity = loginActivity;
        // Must run before the lookups below, which only find views after inflation.
        inflate(context, R.layout.login, this);
        
        EditText usernameField = (EditText) this.findViewById(R.id.usernamedata);
        EditText passwordField = (EditText) this.findViewById(R.id.passworddata);
        
        TextView loginButton = (TextView) this.findViewById(R.id.loginbutton);
        // The username field is passed before the password field, matching the listener's
        // constructor.
        loginButton.setOnClickListener(new LoginClickListener(this, loginActivity, usernameField, passwordField));
        
        loginActivity.setTitleBar(getResources().getString(R.string.titlebar_texts_userlogin), null);
    }
}

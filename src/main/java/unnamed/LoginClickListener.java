/*
 * Starts a login on a background thread when the login button is clicked, after trimming the
 * username and password taken from their fields.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3350328.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
    final LoginView owner;
    private EditText usernameField;
    private EditText passwordField;
    
    LoginClickListener(LoginView loginView, LoginActivity loginActivity, EditText usernameField, EditText passwordField)
    {
        this.owner = loginView;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }
    
    @Override
    public final void onClick(View view) {
        String username = this.usernameField.getText().toString().trim();
        String password = this.passwordField.getText().toString().trim();
        if(username != null && password != null) {
            // A login is sent only when both trimmed values are non-empty; for example, a username
            // made only of spaces becomes empty, so no request is made.
            if(!username.equals("") && !password.equals("")) {
                // The network call runs on a new thread, so the click handler returns at once.
                new Thread(new LoginTask(this, username, password)).start();
            }
        }
        return;
    }
}

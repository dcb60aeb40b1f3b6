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
        int cindex = 2130903105;
        inflate(context, cindex, this);
        
        EditText usernameField = (EditText) this.findViewById(R.id.usernamedata);
        EditText passwordField = (EditText) this.findViewById(2131362063);
        
        TextView loginButton = (TextView) this.findViewById(R.id.loginbutton);
        LoginClickListener clickListener = new LoginClickListener(this, loginActivity, usernameField, passwordField);
        loginButton.setOnClickListener(clickListener);
        
        loginActivity.setTitleBar(getResources().getString(R.string.titlebar_texts_userlogin), null);
    }
}

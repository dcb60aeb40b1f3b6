package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3350328.ChangePasswordActivity;
import cn.ralrotra.client3350328.R;

public final class ChangePasswordView extends RelativeLayout {
    final ChangePasswordActivity activity;
    
    public ChangePasswordView(ChangePasswordActivity chgPwdActivity, Context context) {
        super(context);
        this.activity = chgPwdActivity;
        int cindex = 2130903063;
        inflate(context, cindex, this);
        
        EditText oldPasswordField = (EditText) this.findViewById(R.id.oldpassworddata);
        EditText newPasswordField = (EditText) this.findViewById(2131361881);
        
        TextView postButton = (TextView) findViewById(R.id.changepasswordbutton);
        PasswordSubmitListener submitListener = new PasswordSubmitListener(this, chgPwdActivity, oldPasswordField, newPasswordField);
        postButton.setOnClickListener(submitListener);
        
        chgPwdActivity.setTitleBar(getResources().getString(R.string.account_management_change_password_titlebar_text), null);
    }
}

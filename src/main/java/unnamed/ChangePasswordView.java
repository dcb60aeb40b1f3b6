/*
 * Builds the change-password screen by inflating its layout into this RelativeLayout and wiring
 * the submit button to a PasswordSubmitListener that holds the old and new password fields. The
 * activity field is package-visible because the listener and its background task reach the
 * activity through this view.
 */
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
        // Inflation must come first, because the findViewById calls below search the views it
        // adds.
        inflate(context, R.layout.change_password, this);
        
        EditText oldPasswordField = (EditText) this.findViewById(R.id.oldpassworddata);
        EditText newPasswordField = (EditText) this.findViewById(R.id.newpassworddata);
        
        TextView postButton = (TextView) findViewById(R.id.changepasswordbutton);
        postButton.setOnClickListener(new PasswordSubmitListener(this, chgPwdActivity, oldPasswordField, newPasswordField));
        
        // Sets the screen title from a string resource, with null as the second title bar
        // argument.
        chgPwdActivity.setTitleBar(getResources().getString(R.string.account_management_change_password_titlebar_text), null);
    }
}

package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3350328.ChangePasswordActivity;

/**
 * Click handler for the change-password button that starts a new PasswordChangeTask thread on each
 * click. It keeps both password fields package-visible so the task can read them when it runs.
 */
final class PasswordSubmitListener implements View.OnClickListener {
    final ChangePasswordView owner;
    final EditText oldPasswordField;
    final EditText newPasswordField;
    
    PasswordSubmitListener(ChangePasswordView view, ChangePasswordActivity chgPwdActivity, EditText oldPwdField, EditText newPwdField) {
        this.owner = view;
        this.oldPasswordField = oldPwdField;
        this.newPasswordField = newPwdField;
    }
    
    @Override
    public final void onClick(View view) {
        new Thread(new PasswordChangeTask(this)).start();
    }
}

/*
 * Shows one of two account dialogs when a view is clicked, chosen by the login string captured at
 * construction. A non-empty string leads to a logout confirmation with OK and cancel. An empty
 * string leads to a login-first message with login, register and return buttons. Each dialog
 * button listener receives this object and reaches the activity through owner.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.UserInfoActivity;

final class AccountDialogClickListener implements View.OnClickListener {
    private String loginInfo;
    final UserInfoPanel owner;

    AccountDialogClickListener(UserInfoPanel userInfoPanel, UserInfoActivity activity, String loginString) {
        owner = userInfoPanel;
        loginInfo = loginString;
    }

    public final void onClick(View v) {
        // loginInfo is fixed when the listener is built, so a later change of login state only
        // affects which dialog appears once a new listener is created.
        if (!loginInfo.equals("")) {
            new AlertDialog.Builder(owner.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dlg_title)

                    .setMessage(R.string.message_logout_title)
                    .setPositiveButton(R.string.btn_ok, new LogoutConfirmListener(this))
                    .setNegativeButton(R.string.btn_cancel, new CancelDialogListener(this)).show();
            return;
        }
        // Only an empty login string reaches here; note that getString resolves the message before
        // the builder is given it, unlike the logout dialog.
        new AlertDialog.Builder(owner.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dlg_title)
                .setMessage(owner.activity.getString(R.string.message_login_firsttime))
                .setPositiveButton(R.string.btn_login, new LoginDialogListener(this))
                .setNeutralButton(R.string.btn_register, new RegisterDialogListener(this))
                .setNegativeButton(R.string.btn_return, new ReturnDialogListener(this)).show();
    }
}

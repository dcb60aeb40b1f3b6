/*
 * On click, shows a confirm dialog. OK hands this listener to LogoutDialogClickListener, and owner
 * lets that listener reach the adapter.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3350328.R;

/** Log out: asks first, then logs out on the server. */
final class LogoutClickListener implements View.OnClickListener {
    final OptionListAdapter owner;

    LogoutClickListener(OptionListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Cancel has a null listener, so it only closes the dialog.
        new AlertDialog.Builder(owner.activity).setTitle(R.string.dlg_title).setMessage(R.string.message_logout_title)
                .setPositiveButton(R.string.btn_ok, new LogoutDialogClickListener(this)).setNegativeButton(R.string.btn_cancel, null).show();
    }
}

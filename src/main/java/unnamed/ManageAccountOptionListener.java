/*
 * On click, shows a confirm dialog titled for account management. OK hands this listener to
 * ManageAccountClickListener, and owner keeps the adapter's activity reachable.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3350328.R;

/** Manage account: asks first, then opens the account management. */
final class ManageAccountOptionListener implements View.OnClickListener {
    final OptionListAdapter owner;

    ManageAccountOptionListener(OptionListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Cancel has a null listener, so it only closes the dialog and nothing else runs.
        new AlertDialog.Builder(owner.activity).setTitle(R.string.account_management_main_titlebar_text).setMessage(R.string.message_manage_account)
                .setPositiveButton(R.string.btn_ok, new ManageAccountClickListener(this)).setNegativeButton(R.string.btn_cancel, null).show();
    }
}

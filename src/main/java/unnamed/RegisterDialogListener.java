package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3350328.RegActivity;

/**
 * Handles the register button of the account dialog: starts RegActivity with isExtends set to
 * true, then finishes the activity reached through owner.owner.activity so going back does not
 * return to it.
 */
final class RegisterDialogListener implements DialogInterface.OnClickListener {
    private AccountDialogClickListener owner;

    RegisterDialogListener(AccountDialogClickListener accountDialogClickListener) {
        owner = accountDialogClickListener;
    }

    public final void onClick(DialogInterface dlg, int i) {
        Intent mIntent=new Intent();
        mIntent.setClass(owner.owner.activity, RegActivity.class);
        mIntent.putExtra("isExtends", true);
        owner.owner.activity.startActivity(mIntent);
        owner.owner.activity.finish();
    }
}

package unnamed;

import android.content.DialogInterface;

/** Return: the dialog closes. */
final class DismissDialogListener3 implements DialogInterface.OnClickListener {
    DismissDialogListener3(AccountDialogClickListener owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

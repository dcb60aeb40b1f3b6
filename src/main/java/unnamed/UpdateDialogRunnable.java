/*
 * Closes the loading dialog opened by the update check, then shows an alert with the server's
 * message. The download button opens downloadUrl with an ACTION_VIEW intent, so the system picks
 * the app that handles the link. Cancel only closes the alert.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3350328.OptionListActivity;
import cn.ralrotra.client3350328.R;

/** A newer version: what it is, with a button that downloads it. */
final class UpdateDialogRunnable implements Runnable {
    private final UpdateCheckRunnable check;
    private final String message, downloadUrl;

    UpdateDialogRunnable(UpdateCheckRunnable check, String message, String downloadUrl) {
        this.check = check;
        this.message = message;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void run() {
        // The activity is final so that the button's inner listener can use it.
        final OptionListActivity activity = check.listener.owner.activity;
        OptionListActivity.getLoadingDialog(activity).dismiss();
        new AlertDialog.Builder(activity).setTitle(R.string.update_title).setMessage(message)
                .setPositiveButton(R.string.str_mybtndl, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
                    }
                }).setNegativeButton(R.string.btn_cancel, null).show();
    }
}

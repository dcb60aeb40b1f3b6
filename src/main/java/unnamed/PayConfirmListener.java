/*
 * Dismisses the dialog first and then finishes the task's activity, so the dialog is gone before
 * its host screen closes.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the pay list after a failed UnionPay payment. */
final class PayConfirmListener implements DialogInterface.OnClickListener {
    private final PayAsyncTask task;

    PayConfirmListener(PayAsyncTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        task.activity.finish();
    }
}

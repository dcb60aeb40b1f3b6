/*
 * Dismisses the dialog, then calls pay with the argument 2 on the task's activity, so the payment
 * starts over from that screen.
 */
package unnamed;

import android.content.DialogInterface;

/** Tries the UnionPay payment again. */
final class PayRetryListener implements DialogInterface.OnClickListener {
    private final PayAsyncTask task;

    PayRetryListener(PayAsyncTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        task.activity.pay(2);
    }
}

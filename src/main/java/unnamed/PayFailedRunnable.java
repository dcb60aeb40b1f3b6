/*
 * Dismisses the check task's dialog, then shows a short not-paid toast on the activity reached
 * through the task's owner.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3350328.R;

/** Tells that the order is not paid yet. */
final class PayFailedRunnable implements Runnable {
    private final PayCheckTask owner;

    PayFailedRunnable(PayCheckTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dialog.dismiss();
        Toast.makeText(owner.owner.activity, R.string.buy_not_paid, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Closes the AlarmAlert activity when the negative button is pressed, whatever the dialog or
 * button index.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.AlarmAlert;

/** Cancel: the alert closes. */
public final class NegativeClickListener implements DialogInterface.OnClickListener {
    private final AlarmAlert alert;

    public NegativeClickListener(AlarmAlert alert) {
        this.alert = alert;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Finishes the whole alert activity, not just the dialog.
        alert.finish();
    }
}

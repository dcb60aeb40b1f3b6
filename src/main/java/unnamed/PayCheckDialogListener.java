package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.WeShopPayActivity;

/**
 * When its dialog button is pressed, starts PayCheckTask on a new thread, passing the dialog so it
 * can be dismissed later; resultCode is carried through to PayFinishRunnable.
 */
public final class PayCheckDialogListener implements DialogInterface.OnClickListener {
    final WeShopPayActivity activity;
    final int resultCode;

    public PayCheckDialogListener(WeShopPayActivity payActivity, int i) {
        activity=payActivity;
        resultCode=i;
    }

    public final void onClick(DialogInterface dialog, int which) {

        new Thread(new PayCheckTask(this, dialog)).start();

    }

}

package unnamed;

import android.content.Intent;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.WeShopPayActivity;

/**
 * Runs on the payment activity's handler after a confirmed payment: dismisses the check dialog,
 * finishes the activity with result 1, then starts BaseActivity with ActionItem type 200003, buyok
 * true, the toUID and the ResultCode given to PayCheckDialogListener.
 */
final class PayFinishRunnable implements Runnable{
    private PayCheckTask owner;

    PayFinishRunnable(PayCheckTask task)
    {
        owner=task;
    }

    public void run() {
        owner.dialog.dismiss();
        owner.owner.activity.setResult(1);
        owner.owner.activity.finish();
        // finish only schedules the activity's end, so its context is still usable for building
        // and starting this intent.
        Intent mainIntent = new Intent(owner.owner.activity.getBaseContext(),BaseActivity.class);
        ActionItem actionitem = new ActionItem();
        actionitem.actionType = 200003;
        mainIntent.putExtra("buyok", true);
        mainIntent.putExtra("toUID",WeShopPayActivity.getToUid(owner.owner.activity));
        mainIntent.putExtra("ActionItem", actionitem);
        mainIntent.putExtra("ResultCode", owner.owner.resultCode);
        owner.owner.activity.startActivityForResult(mainIntent,60234);
    }
}

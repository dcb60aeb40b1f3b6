package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.WeShopPayActivity;

/**
 * Runs when order cancellation is confirmed: sets result 1, starts BaseActivity with an ActionItem
 * of type 200003 and the payment screen's toUID, then finishes the payment activity.
 */
final class PayCancelConfirmListener implements DialogInterface.OnClickListener {

    private PayCancelClickListener owner;


    PayCancelConfirmListener(PayCancelClickListener listener)
    {
        owner=listener;
    }
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.setResult(1);
        Intent mainIntent = new Intent(owner.activity.getBaseContext(),
                BaseActivity.class);
        ActionItem actionitem = new ActionItem();
        actionitem.actionType = 200003;
        // buyok false separates this path from PayFinishRunnable, which starts the same screen
        // with buyok true and a ResultCode extra.
        mainIntent.putExtra("buyok", false);
        mainIntent.putExtra("toUID",WeShopPayActivity.getToUid(owner.activity));
        mainIntent.putExtra("ActionItem", actionitem);
        owner.activity.startActivityForResult(mainIntent,60234);
        owner.activity.finish();
    }
}

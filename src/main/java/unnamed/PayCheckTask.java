package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.WeShopPayActivity;

/**
 * Asks the server on a background thread whether the order was paid, sending the payment
 * activity's TID and TIDs. It then posts PayFinishRunnable or PayFailedRunnable to the activity's
 * handler, so the outcome is handled on that handler's thread instead of here.
 */
final class PayCheckTask implements Runnable{
    final PayCheckDialogListener owner;
    final DialogInterface dialog;

    PayCheckTask(PayCheckDialogListener payCheckDialogListener,DialogInterface d)
    {
        owner=payCheckDialogListener;
        dialog=d;
    }
    public void run() {
        try {
            PayCheckResponse response=
                    new PayCheckResponse(HttpClient.request(owner.activity,
                            UrlConfig.getServerUrl(owner.activity,"")+"/weshop/order/WsOrderPayCheck."+UrlConfig.pageExt
                                    +"?TID="+ WeShopPayActivity.getTid(owner.activity)+"&TIDs="+WeShopPayActivity.getTids(owner.activity)+
                                    UrlConfig.getUrlSuffix(owner.activity), 0, true, false));
            // Both the status success flag and paid must be true; a successful reply with paid
            // false takes the same path as a failure.
            if (response.status.success && response.paid) {

                WeShopPayActivity.getHandler(owner.activity).post(new PayFinishRunnable(this));
            } else {

                WeShopPayActivity.getHandler(owner.activity).post(new PayFailedRunnable(this));
            }
        } catch (Exception e) {

            // Network and parsing failures also post PayFailedRunnable, so the user always gets an
            // outcome.
            e.printStackTrace();
            WeShopPayActivity.getHandler(owner.activity).post(new PayFailedRunnable(this));
        }
    }
}

/*
 * Background step of receiver selection, started by CartAddressSelectListener when the cart
 * already has a receiver. It fetches the receiver info through ApiClient and opens BaseActivity
 * with action type 210 and that info under request code 60234. It then dismisses the loading
 * dialog the listener showed. On an exception it only logs the error and dismisses the dialog.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.WeShopOrderCartView;

final class CartReceiverLoadRunnable implements Runnable {
    private CartAddressSelectListener owner;

    CartReceiverLoadRunnable(CartAddressSelectListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            ReceiverInfo receiverInfo = ApiClient.getReceiverInfo(WeShopOrderCartView.getActivity(owner.cartView));
            Intent intent = new Intent(WeShopOrderCartView.getActivity(owner.cartView), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 210;
            intent.putExtra("ReceiverInfo", receiverInfo);
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderCartView.getActivity(owner.cartView).startActivityForResult(intent, 60234);
            WeShopOrderCartView.getLoadingDialog(owner.cartView).dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
            WeShopOrderCartView.getLoadingDialog(owner.cartView).dismiss();
        }
    }
}

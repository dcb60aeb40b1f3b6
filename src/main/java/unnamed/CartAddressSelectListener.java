/*
 * Click handler for choosing a receiver; it shows the loading dialog first. When the cart has no
 * receiver, it opens BaseActivity at once with action type 211 and first-entry flags, then closes
 * the dialog. Otherwise CartReceiverLoadRunnable runs on a new thread, opens the receiver screen
 * and closes the dialog itself. Both paths use request code 60234, which
 * CartReceiverResultListener checks.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.WeShopOrderCartView;

public final class CartAddressSelectListener implements View.OnClickListener {
    /**
     * Package-visible so that CartReceiverLoadRunnable can reach the cart view through this
     * listener.
     */
    final WeShopOrderCartView cartView;

    public CartAddressSelectListener(WeShopOrderCartView view) {
        cartView = view;
    }

    @Override
    public final void onClick(View view) {
        WeShopOrderCartView.getLoadingDialog(cartView).show();
        if (!WeShopOrderCartView.getCartInfo(cartView).hasReceiver) {
            Intent intent = new Intent(WeShopOrderCartView.getActivity(cartView), BaseActivity.class);
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 211;
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderCartView.getActivity(cartView).startActivityForResult(intent, 60234);
            WeShopOrderCartView.getLoadingDialog(cartView).dismiss();
        } else {
            new Thread(new CartReceiverLoadRunnable(this)).start();
        }
    }
}

/*
 * Handles the result from the receiver screen opened under request code 60234. For result code
 * 10002 or 10003 with a ReceiverAddress, it shows the name and address views, hides the hint and
 * fills in the receiver. It also stores the receiver's id on the view and the address in the cart
 * info. When that id differs from the last one, it starts CartFreightLoadRunnable on a new thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3350328.view.WeShopOrderCartView;

public final class CartReceiverResultListener implements ActivityResultCallback {
    /**
     * Package-visible so that the freight runnables can reach the cart view through this listener.
     */
    final WeShopOrderCartView cartView;

    public CartReceiverResultListener(WeShopOrderCartView view) {
        cartView = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234 && (resultCode == 10002 || resultCode == 10003)) {
            // data is read without a null check, so these result codes must come with an Intent.
            ReceiverAddress receiverAddress = (ReceiverAddress) data.getSerializableExtra("ReceiverInfo");
            if (receiverAddress != null) {
                WeShopOrderCartView.getReceiverNameView(cartView).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getReceiverAddressView(cartView).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getReceiverHintView(cartView).setVisibility(View.GONE);
                String receiverString = WeShopOrderCartView.getActivity(cartView).getResources().getString(R.string.receiver_prefix);
                // The mobile number takes precedence over the phone number. If both are empty, the
                // name view keeps its previous text. Both fields must be non-null because equals
                // is called on them.
                if (!receiverAddress.mobileNumber.equals("")) {
                    WeShopOrderCartView.getReceiverNameView(cartView).setText(receiverString + " " + receiverAddress.receiverName + "  " + receiverAddress.mobileNumber);
                } else if (!receiverAddress.phoneNumber.equals("")) {
                    WeShopOrderCartView.getReceiverNameView(cartView).setText(receiverString + " " + receiverAddress.receiverName + "  " + receiverAddress.phoneNumber);
                }
                WeShopOrderCartView.getReceiverAddressView(cartView).setText(receiverAddress.address);
                WeShopOrderCartView.setReceiverId(cartView, receiverAddress.id);
                WeShopOrderCartView.getCartInfo(cartView).receiver = receiverAddress;
                // Recalculate the freight only when another receiver was chosen
                if (WeShopOrderCartView.getLastReceiverId(cartView) != receiverAddress.id) {
                    WeShopOrderCartView.setLastReceiverId(cartView, receiverAddress.id);
                    new Thread(new CartFreightLoadRunnable(this, receiverAddress)).start();
                }
            }
        }
    }
}

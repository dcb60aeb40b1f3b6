/*
 * Click handler that passes the cart's address action, with the cart view's activity and a null
 * third argument, to PlaybackHelper.playAction.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopOrderCartView;

public final class CartAddressClickListener implements View.OnClickListener {
    private WeShopOrderCartView cartView;

    public CartAddressClickListener(WeShopOrderCartView view) {
        cartView = view;
    }

    @Override
    public final void onClick(View view) {
        PlaybackHelper.playAction(WeShopOrderCartView.getActivity(cartView), WeShopOrderCartView.getCartInfo(cartView).addressAction, null);
    }
}

/*
 * Submit button handler. When the cart info has a receiver, it shows the loading dialog and posts
 * CartSubmitTask to the view's UI handler. Without a receiver it only shows a prompt message and
 * submits nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopOrderCartView;

public final class CartSubmitClickListener implements View.OnClickListener {
    final WeShopOrderCartView cartView;

    public CartSubmitClickListener(WeShopOrderCartView view) {
        cartView = view;
    }

    @Override
    public final void onClick(View view) {
        if (WeShopOrderCartView.getCartInfo(cartView).receiver != null) {
            WeShopOrderCartView.getLoadingDialog(cartView).show();
            WeShopOrderCartView.getUiHandler(cartView).post(new CartSubmitTask(this));
        } else {
            WeShopOrderCartView.showMessage(cartView, WeShopOrderCartView.getActivity(cartView), "请填写收货地址！");
        }
    }
}

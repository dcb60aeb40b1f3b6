/*
 * Background job that asks the server for freight quotes after a receiver is chosen. It builds a
 * GET URL from the cart id, the receiver's city and the receiver id stored on the view, and parses
 * the reply into FreightResult. It then posts CartFreightUpdateRunnable to the view's UI handler
 * so the reply is applied on the main thread. CartReceiverResultListener starts it on a new
 * thread.
 */
package unnamed;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.WeShopOrderCartView;

final class CartFreightLoadRunnable implements Runnable {
    /**
     * Package-visible so that CartFreightUpdateRunnable can reach the cart view through this
     * runnable.
     */
    final CartReceiverResultListener listener;
    private ReceiverAddress receiverInfo;

    CartFreightLoadRunnable(CartReceiverResultListener listener, ReceiverAddress receiverInfo) {
        this.listener = listener;
        this.receiverInfo = receiverInfo;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopOrderCartView.getActivity(listener.cartView);
            String cartId = WeShopOrderCartView.getCartId(listener.cartView);
            int cityId = receiverInfo.city;
            // Read from the view rather than from receiverInfo. CartReceiverResultListener stores
            // the same id on the view before it starts this job.
            long receiverId = WeShopOrderCartView.getReceiverId(listener.cartView);
            String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartYunfeiCalculator." + ServerConfig.extension + "?&cartId=" + cartId
                    + "&cityId=" + cityId + "&receiverId=" + receiverId + ServerConfig.getCommonParams(activity);
            FreightResult result = new FreightResult(HttpHelper.get(activity, url, 0, true, false));
            WeShopOrderCartView.getUiHandler(listener.cartView).post(new CartFreightUpdateRunnable(this, result));
        } catch (final Exception ex) {
            // On failure the message shows, and the total keeps its previous freight.
            ex.printStackTrace();
            // Posted to the handler because showMessage touches the UI, and run executes off the
            // main thread.
            WeShopOrderCartView.getUiHandler(listener.cartView).post(new Runnable() {
                public void run() {
                    WeShopOrderCartView.showMessage(listener.cartView, WeShopOrderCartView.getActivity(listener.cartView), ex.getMessage());
                }
            });
        }
    }
}

/*
 * Submits the cart order. It appends seller remarks and selected coupons to parameter strings kept
 * on the view. It then builds the submit GET URL from the cart id, those strings, the receiver id
 * and the order identity, and parses the reply into SubmitResult. On success it sets result 10009
 * on the activity and opens WeShopPayActivity when payment is needed, otherwise BaseActivity with
 * action type 200003. On a failed status it posts CartSubmitErrorRunnable to the UI handler.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.WeShopPayActivity;
import cn.ralrotra.client3350328.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class CartSubmitRunnable implements Runnable {
    /**
     * Package-visible so that CartSubmitErrorRunnable can reach the cart view through
     * task.listener.
     */
    final CartSubmitTask task;

    CartSubmitRunnable(CartSubmitTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            int i = 0;
            // Only non-empty remarks become parameters, keyed by each remark's groupId, e.g. group 2
            // with "gift" adds "&sellerComment_2=gift".
            while (i < task.listener.cartView.remarks.size()) {
                if (!task.listener.cartView.remarks.get(i).remark.equals("")) {
                    WeShopOrderCartView.appendCommentParam(task.listener.cartView, "&sellerComment_" + task.listener.cartView.remarks.get(i).groupId + "=" + URLEncoder.encode(task.listener.cartView.remarks.get(i).remark));
                }
                i++;
            }
            int j = 0;
            // Only selected coupons whose id is not -1 are sent, keyed by shop id; for example,
            // shop 5 with coupon 42 adds "&counponId_5=42".
            while (j < task.listener.cartView.coupons.size()) {
                if (task.listener.cartView.coupons.get(j).selected && task.listener.cartView.coupons.get(j).couponId != -1) {
                    WeShopOrderCartView.appendCouponParam(task.listener.cartView, "&counponId_" + task.listener.cartView.coupons.get(j).shopId + "=" + task.listener.cartView.coupons.get(j).couponId);
                }
                j++;
            }
            BaseActivity activity = WeShopOrderCartView.getActivity(task.listener.cartView);
            String cartId = WeShopOrderCartView.getCartId(task.listener.cartView);
            // Read back from the view after the two loops above have appended to these strings.
            String commentParams = WeShopOrderCartView.getCommentParams(task.listener.cartView);
            String couponParams = WeShopOrderCartView.getCouponParams(task.listener.cartView);
            long receiverId = WeShopOrderCartView.getReceiverId(task.listener.cartView);
            String orderIdentity = WeShopOrderCartView.getCartInfo(task.listener.cartView).orderIdentity;
            String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartSubmit." + ServerConfig.extension + "?CartID=" + cartId + commentParams + couponParams
                    + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + ServerConfig.getCommonParams(activity);
            SubmitResult result = new SubmitResult(HttpHelper.get(activity, url, 0, true, false));
            // Dismissed before the status is checked, so the dialog closes on both success and
            // failure.
            WeShopOrderCartView.getLoadingDialog(task.listener.cartView).dismiss();
            if (result.status.success) {
                Intent intent = new Intent();
                WeShopOrderCartView.getActivity(task.listener.cartView).setResult(10009, intent);
                // The pay screen receives the reply's tids and pay types, and the return keeps the
                // buy-ok screen from opening as well.
                if (result.needPay) {
                    Intent payIntent = new Intent(WeShopOrderCartView.getActivity(task.listener.cartView), WeShopPayActivity.class);
                    payIntent.putExtra("TIDs", result.tids);
                    payIntent.putExtra("PayTypeList", result.payTypes);
                    WeShopOrderCartView.getActivity(task.listener.cartView).startActivityForResult(payIntent, 60234);
                    return;
                }
                Intent buyOkIntent = new Intent(WeShopOrderCartView.getActivity(task.listener.cartView), BaseActivity.class);
                ActionItem item = new ActionItem();
                item.actionType = 200003;
                buyOkIntent.putExtra("buyok", true);
                buyOkIntent.putExtra("ActionItem", item);
                WeShopOrderCartView.getActivity(task.listener.cartView).startActivityForResult(buyOkIntent, 60234);
                return;
            }
            WeShopOrderCartView.getUiHandler(task.listener.cartView).post(new CartSubmitErrorRunnable(this, result));
        } catch (Exception ex) {
            // An exception is only logged after the dialog is closed; no message is shown to the
            // user.
            WeShopOrderCartView.getLoadingDialog(task.listener.cartView).dismiss();
            ex.printStackTrace();
        }
    }
}

/*
 * Submits the order from a worker thread started by SubmitOrderClickListener. It copies the
 * comment and coupon choice into the view's state, builds the submit URL from the SKU, comment,
 * receiver, order identity and deliver values, and sends it. On success it opens the pay screen or
 * the order-done screen, both with request code 60234. On a server failure it posts
 * OrderErrorRunnable to the view's handler.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.WeShopPayActivity;
import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

final class OrderSubmitRunnable implements Runnable
{
  final SubmitOrderClickListener parent;
  
  OrderSubmitRunnable(SubmitOrderClickListener parent)
  {
    this.parent = parent;
  }
  
  @Override
  public final void run()
  {
    try
    {
      if (!WeShopOrderSubmitView.getCommentInput(this.parent.view).getText().equals("")) {
        WeShopOrderSubmitView.setComment(this.parent.view, WeShopOrderSubmitView.getCommentInput(this.parent.view).getText().toString());
      }
      // A coupon id of -1, set when the promotion row is picked, adds no coupon parameter.
      if (WeShopOrderSubmitView.getCouponId(this.parent.view) != -1) {
        WeShopOrderSubmitView.appendOrderParam(this.parent.view, "&couponId=" + WeShopOrderSubmitView.getCouponId(this.parent.view));
      }
      BaseActivity activity = WeShopOrderSubmitView.getActivity(this.parent.view);
      int buyCount = WeShopOrderSubmitView.getSkuInfo(this.parent.view).buyCount;
      long itemId = WeShopOrderSubmitView.getSkuInfo(this.parent.view).itemId;
      long skuId = WeShopOrderSubmitView.getSkuInfo(this.parent.view).skuId;
      String comment = WeShopOrderSubmitView.getComment(this.parent.view);
      long receiverId = WeShopOrderSubmitView.getReceiverId(this.parent.view);
      String orderIdentity = WeShopOrderSubmitView.getOrderInfo(this.parent.view).orderIdentity;
      String deliver = WeShopOrderSubmitView.getDeliver(this.parent.view);
      // Only the comment passes through URLEncoder; every other value is joined as it stands.
      String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderSubmit." + UrlConfig.suffix + "?BuyCount=" + buyCount + "&ItemId=" + itemId
    		  + "&SkuId=" + skuId + "&BuyComment=" + URLEncoder.encode(comment) + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity
    		  + "&deliver=" + deliver + UrlConfig.getCommonParams(activity);
      OrderSubmitResult result = new OrderSubmitResult(HttpClient.request(activity, url, 0, true, false));
      // The loading dialog shown by SubmitOrderClickListener closes once the reply arrives, before
      // the status is checked.
      WeShopOrderSubmitView.getLoadingDialog(this.parent.view).dismiss();
      if (result.status.success)
      {
        // 需要付款时进入支付界面，否则直接显示下单成功
        if (result.needPay)
        {
          Intent intent = new Intent(WeShopOrderSubmitView.getActivity(this.parent.view), WeShopPayActivity.class);
          // Both branches read the seller from the first entry of sellers, so the order info needs
          // at least one seller.
          intent.putExtra("toUID", WeShopOrderSubmitView.getOrderInfo(this.parent.view).sellers.get(0).payUid);
          intent.putExtra("TID", result.tradeId);
          intent.putExtra("PayTypeList", result.payTypeList);
          WeShopOrderSubmitView.getActivity(this.parent.view).startActivityForResult(intent, 60234);
        }
        else
        {
          Intent intent = new Intent(WeShopOrderSubmitView.getActivity(this.parent.view), BaseActivity.class);
          ActionItem actionItem = new ActionItem();
          actionItem.actionType = 200003;
          intent.putExtra("buyok", true);
          intent.putExtra("toUID", WeShopOrderSubmitView.getOrderInfo(this.parent.view).sellers.get(0).uid);
          intent.putExtra("ActionItem", actionItem);
          WeShopOrderSubmitView.getActivity(this.parent.view).startActivityForResult(intent, 60234);
        }
      }
      else
      {
        WeShopOrderSubmitView.getUiHandler(this.parent.view).post(new OrderErrorRunnable(this, result));
      }
    }
    catch (Exception e)
    {
      // A network or parsing failure closes the dialog and prints the trace; no message reaches
      // the user.
      WeShopOrderSubmitView.getLoadingDialog(this.parent.view).dismiss();
      e.printStackTrace();
    }
  }
}

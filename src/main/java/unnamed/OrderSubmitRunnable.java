package unnamed;

import android.content.Intent;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.WeShopPayActivity;
import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

/**
 * Submits the order on a worker thread. It then opens payment, opens the success page, or posts
 * the server's error message.
 */
final class OrderSubmitRunnable implements Runnable
{
  final SubmitOrderClickListener parent;
  
  OrderSubmitRunnable(SubmitOrderClickListener paramSubmitOrderClickListener)
  {
    this.parent = paramSubmitOrderClickListener;
  }
  
  @Override
  public final void run()
  {
    try
    {
      if (!WeShopOrderSubmitView.getCommentInput(this.parent.view).getText().equals("")) {
        WeShopOrderSubmitView.setComment(this.parent.view, WeShopOrderSubmitView.getCommentInput(this.parent.view).getText().toString());
      }
      // -1 means no coupon was chosen, so couponId is appended only when one was picked.
      if (WeShopOrderSubmitView.getCouponId(this.parent.view) != -1) {
        WeShopOrderSubmitView.appendOrderParam(this.parent.view, "&couponId=" + WeShopOrderSubmitView.getCouponId(this.parent.view));
      }
      BaseActivity localBaseActivity = WeShopOrderSubmitView.getActivity(this.parent.view);
      int i = WeShopOrderSubmitView.getSkuInfo(this.parent.view).buyCount;
      long l1 = WeShopOrderSubmitView.getSkuInfo(this.parent.view).itemId;
      long l2 = WeShopOrderSubmitView.getSkuInfo(this.parent.view).skuId;
      String str1 = WeShopOrderSubmitView.getComment(this.parent.view);
      long l3 = WeShopOrderSubmitView.getReceiverId(this.parent.view);
      String str4 = WeShopOrderSubmitView.getOrderInfo(this.parent.view).orderIdentity;
      String str2 = WeShopOrderSubmitView.getDeliver(this.parent.view);
      // Only the comment is URL-encoded; the other values are inserted as they are.
      String str3 = UrlConfig.getBaseUrl(localBaseActivity, "") + "/weshop/order/WsOrderSubmit." + UrlConfig.suffix + "?BuyCount=" + i + "&ItemId=" + l1
    		  + "&SkuId=" + l2 + "&BuyComment=" + URLEncoder.encode(str1) + "&ReceiverId=" + l3 + "&OrderIdentity=" + str4
    		  + "&deliver=" + str2 + UrlConfig.getCommonParams(localBaseActivity);
      OrderSubmitResult localOrderSubmitResult = new OrderSubmitResult(HttpClient.request(localBaseActivity, str3, 0, true, false));
      // The dialog is dismissed before branching, so it closes on both success and failure.
      WeShopOrderSubmitView.getLoadingDialog(this.parent.view).dismiss();
      if (localOrderSubmitResult.status.success)
      {
        // 需要付款时进入支付界面，否则直接显示下单成功
        if (localOrderSubmitResult.needPay)
        {
          Intent localIntent = new Intent(WeShopOrderSubmitView.getActivity(this.parent.view), WeShopPayActivity.class);
          // sellers must be non-empty, and the first seller's payUid receives the payment.
          localIntent.putExtra("toUID", ((SellerInfo)WeShopOrderSubmitView.getOrderInfo(this.parent.view).sellers.get(0)).payUid);
          localIntent.putExtra("TID", localOrderSubmitResult.tradeId);
          localIntent.putExtra("PayTypeList", localOrderSubmitResult.payTypeList);
          WeShopOrderSubmitView.getActivity(this.parent.view).startActivityForResult(localIntent, 60234);
        }
        else
        {
          Intent localIntent = new Intent(WeShopOrderSubmitView.getActivity(this.parent.view), BaseActivity.class);
          ActionItem localActionItem = new ActionItem();
          // No payment needed: BaseActivity opens with action type 200003 and buyok set, addressed
          // to the first seller's uid.
          localActionItem.actionType = 200003;
          localIntent.putExtra("buyok", true);
          localIntent.putExtra("toUID", ((SellerInfo)WeShopOrderSubmitView.getOrderInfo(this.parent.view).sellers.get(0)).uid);
          localIntent.putExtra("ActionItem", localActionItem);
          WeShopOrderSubmitView.getActivity(this.parent.view).startActivityForResult(localIntent, 60234);
        }
      }
      else
      {
        // The error display is posted to the UI handler because this code runs on a worker thread.
        WeShopOrderSubmitView.getUiHandler(this.parent.view).post(new OrderErrorRunnable(this, localOrderSubmitResult));
      }
    }
    catch (Exception localException)
    {
      WeShopOrderSubmitView.getLoadingDialog(this.parent.view).dismiss();
      localException.printStackTrace();
    }
  }
}

/*
 * Applies the coupon tapped in the coupon dialog to the order total. The subtotal is the SKU's
 * price string parsed as a double and multiplied by the buy count. Each branch sets the coupon
 * label, the stored coupon id and a total built from that subtotal, the coupon's amount and the
 * stored postage. Then the dialog closes and the total view shows the result to two decimals.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

/**
 * Edits the order view's shared state and closes the given dialog after a pick.
 */
public final class CouponSelectListener implements AdapterView.OnItemClickListener
{
  private WeShopOrderSubmitView orderView;
  private Dialog dialog;
  
  public CouponSelectListener(WeShopOrderSubmitView view, Dialog dialog)
  {
    this.orderView = view;
    this.dialog = dialog;
  }
  
  @Override
  public final void onItemClick(AdapterView parent, View v, int position, long id)
  {
    // position indexes the order's coupon list, so the dialog's rows must follow that list's
    // order.
    if (WeShopOrderSubmitView.getOrderInfo(this.orderView).coupons.get(position).type == 1)
    {
      WeShopOrderSubmitView.getCouponTextView(this.orderView).setText(WeShopOrderSubmitView.getOrderInfo(this.orderView).coupons.get(position).amount.value + WeShopOrderSubmitView.getActivity(this.orderView).getResources().getString(R.string.coupon_suffix_threshold));
      
      WeShopOrderSubmitView.getCouponDetailView(this.orderView).setVisibility(View.GONE);
      //订单金额超过门槛时才减去优惠金额
      if (Double.parseDouble(WeShopOrderSubmitView.getSkuInfo(this.orderView).price.value) * WeShopOrderSubmitView.getSkuInfo(this.orderView).buyCount > Double.parseDouble(WeShopOrderSubmitView.getOrderInfo(this.orderView).coupons.get(position).threshold.value))
      {
        // The amount comes off only when the subtotal is strictly above the threshold. For
        // example, price 10.00, count 3, threshold 25, amount 5 and postage 6 give 30 - 5 + 6 =
        // 31, while a threshold of 30 gives 36.
        WeShopOrderSubmitView.setTotalPrice(this.orderView, Double.parseDouble(WeShopOrderSubmitView.getSkuInfo(this.orderView).price.value) * WeShopOrderSubmitView.getSkuInfo(this.orderView).buyCount - Double.parseDouble(WeShopOrderSubmitView.getOrderInfo(this.orderView).coupons.get(position).amount.value) + WeShopOrderSubmitView.getPostage(this.orderView));
      }
      else
      {
        WeShopOrderSubmitView.setTotalPrice(this.orderView, Double.parseDouble(WeShopOrderSubmitView.getSkuInfo(this.orderView).price.value) * WeShopOrderSubmitView.getSkuInfo(this.orderView).buyCount + WeShopOrderSubmitView.getPostage(this.orderView));
      }
      WeShopOrderSubmitView.setCouponId(this.orderView, WeShopOrderSubmitView.getOrderInfo(this.orderView).coupons.get(position).id);
    }
    else if (WeShopOrderSubmitView.getOrderInfo(this.orderView).coupons.get(position).type == 3)
    {
      WeShopOrderSubmitView.getCouponTextView(this.orderView).setText(WeShopOrderSubmitView.getOrderInfo(this.orderView).coupons.get(position).amount.value + WeShopOrderSubmitView.getActivity(this.orderView).getResources().getString(R.string.coupon_suffix_cash));
      
      WeShopOrderSubmitView.getCouponDetailView(this.orderView).setVisibility(View.GONE);
      WeShopOrderSubmitView.setCouponId(this.orderView, WeShopOrderSubmitView.getOrderInfo(this.orderView).coupons.get(position).id);
      //优惠金额超过订单总额时总额为0
      if (Double.parseDouble(WeShopOrderSubmitView.getOrderInfo(this.orderView).coupons.get(position).amount.value) > Double.parseDouble(WeShopOrderSubmitView.getSkuInfo(this.orderView).price.value) * WeShopOrderSubmitView.getSkuInfo(this.orderView).buyCount + WeShopOrderSubmitView.getPostage(this.orderView)) {
        // The total is floored at 0 here: amount 40 against subtotal 30 plus postage 6 gives 0,
        // and amount 36 gives 36 - 36 = 0 through the other branch.
        WeShopOrderSubmitView.setTotalPrice(this.orderView, 0.0D);
      } else {
        WeShopOrderSubmitView.setTotalPrice(this.orderView, Double.parseDouble(WeShopOrderSubmitView.getSkuInfo(this.orderView).price.value) * WeShopOrderSubmitView.getSkuInfo(this.orderView).buyCount - Double.parseDouble(WeShopOrderSubmitView.getOrderInfo(this.orderView).coupons.get(position).amount.value) + WeShopOrderSubmitView.getPostage(this.orderView));
      }
    }
    else if (WeShopOrderSubmitView.getOrderInfo(this.orderView).coupons.get(position).type == 0)
    {
      WeShopOrderSubmitView.getCouponTextView(this.orderView).setText(WeShopOrderSubmitView.getActivity(this.orderView).getResources().getString(R.string.coupon_promotion));
      
      WeShopOrderSubmitView.getCouponDetailView(this.orderView).setVisibility(View.VISIBLE);
      // This branch subtracts the discount stored by the last price fetch instead of a coupon
      // amount. The id -1 makes the submit step send no coupon id.
      this.orderView.showCouponDetail(this.orderView.couponDetail, WeShopOrderSubmitView.getCouponDetailView(this.orderView));
      WeShopOrderSubmitView.setTotalPrice(this.orderView, Double.parseDouble(WeShopOrderSubmitView.getSkuInfo(this.orderView).price.value) * WeShopOrderSubmitView.getSkuInfo(this.orderView).buyCount - WeShopOrderSubmitView.getDiscount(this.orderView) + WeShopOrderSubmitView.getPostage(this.orderView));
      
      WeShopOrderSubmitView.setCouponId(this.orderView, -1);
    }
    // A type other than 1, 3 or 0 changes nothing but still closes the dialog and redraws the
    // current total.
    this.dialog.dismiss();
    WeShopOrderSubmitView.getTotalView(this.orderView).setText(WeShopOrderSubmitView.getPricePrefix(this.orderView) + String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(this.orderView)));
  }
}

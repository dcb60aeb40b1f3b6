/*
 * Applies a fresh price result to the order view. On success it stores the result, the discount
 * and the postage, each falling back to 0 when missing. If the quantity changed, it commits the
 * pending count and redraws the total and count. On failure it shows the server message.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

final class PriceUpdateRunnable implements Runnable
{
  private PriceFetchRunnable parent;
  private PriceInfoResult result;
  
  PriceUpdateRunnable(PriceFetchRunnable parent, PriceInfoResult result)
  {
    this.parent = parent;
    this.result = result;
  }
  
  @Override
  public final void run()
  {
    if (this.result.status.success)
    {
      WeShopOrderSubmitView.setPriceInfo(this.parent.parent.parent.view, this.result);
      // The discount counts only when at least one coupon is reported and a non-empty discount
      // value is present.
      if ((this.result.couponInfo.count > 0) && (this.result.couponInfo.discount != null) && (this.result.couponInfo.discount.value != null) && (!this.result.couponInfo.discount.value.equals(""))) {
        WeShopOrderSubmitView.setDiscount(this.parent.parent.parent.view, Double.parseDouble(this.result.couponInfo.discount.value));
      } else {
        WeShopOrderSubmitView.setDiscount(this.parent.parent.parent.view, 0.0D);
      }
      if ((this.result.postageInfo != null) && (this.result.postageInfo.fee != null) && (!this.result.postageInfo.fee.value.equals(""))) {
        WeShopOrderSubmitView.setPostage(this.parent.parent.parent.view, Double.parseDouble(this.result.postageInfo.fee.value));
      } else {
        WeShopOrderSubmitView.setPostage(this.parent.parent.parent.view, 0.0D);
      }
      if (WeShopOrderSubmitView.isCountChanged(this.parent.parent.parent.view))
      {
        // The flag is cleared first so a repeat result does not redraw again. For example, price
        // 12.50, pending count 2, discount 3 and postage 5 give 25 - 3 + 5 = 27.00.
        WeShopOrderSubmitView.setCountChanged(this.parent.parent.parent.view, false);
        
        WeShopOrderSubmitView.setTotalPrice(this.parent.parent.parent.view, Double.parseDouble(WeShopOrderSubmitView.getSkuInfo(this.parent.parent.parent.view).price.value) * WeShopOrderSubmitView.getPendingCount(this.parent.parent.parent.view) - WeShopOrderSubmitView.getDiscount(this.parent.parent.parent.view) + WeShopOrderSubmitView.getPostage(this.parent.parent.parent.view));
        
        WeShopOrderSubmitView.getTotalView(this.parent.parent.parent.view).setText(WeShopOrderSubmitView.getPricePrefix(this.parent.parent.parent.view) + String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(this.parent.parent.parent.view)));
        
        // The buy count takes the pending count only after the server accepts it, so a failed
        // fetch keeps the old count.
        WeShopOrderSubmitView.getSkuInfo(this.parent.parent.parent.view).buyCount = WeShopOrderSubmitView.getPendingCount(this.parent.parent.parent.view);
        WeShopOrderSubmitView.getCountView(this.parent.parent.parent.view).setText("" + WeShopOrderSubmitView.getPendingCount(this.parent.parent.parent.view));
      }
    }
    else
    {
      WeShopOrderSubmitView.showMessage(this.parent.parent.parent.view, WeShopOrderSubmitView.getActivity(this.parent.parent.parent.view), this.result.status.message);
    }
  }
}

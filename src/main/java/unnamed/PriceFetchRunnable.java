/*
 * Refetches price information on a worker thread after the quantity dialog is confirmed. It uses
 * the pending count, not the committed buy count, and hands the result to PriceUpdateRunnable on
 * the view's handler; a failure is only printed.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

final class PriceFetchRunnable implements Runnable
{
  final DialogConfirmClickListener parent;
  
  PriceFetchRunnable(DialogConfirmClickListener parent)
  {
    this.parent = parent;
  }
  
  @Override
  public final void run()
  {
    try
    {
      PriceInfoResult result = ApiClient.fetchPriceInfo(WeShopOrderSubmitView.getActivity(this.parent.parent.view), WeShopOrderSubmitView.getSkuInfo(this.parent.parent.view).itemKey, WeShopOrderSubmitView.getPendingCount(this.parent.parent.view), WeShopOrderSubmitView.getReceiverId(this.parent.parent.view), WeShopOrderSubmitView.getSkuInfo(this.parent.parent.view).skuId);
      
      WeShopOrderSubmitView.getUiHandler(this.parent.parent.view).post(new PriceUpdateRunnable(this, result));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}

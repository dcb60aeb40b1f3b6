package unnamed;

import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

/**
 * Refetches prices for a new region using the selected count and the current receiver. A failure
 * shows its message and forgets the region.
 */
final class AddressPriceRunnable implements Runnable
{
  final AddressResultListener parent;
  
  AddressPriceRunnable(AddressResultListener parent)
  {
    this.parent = parent;
  }
  
  @Override
  public final void run()
  {
    try
    {
      PriceInfoResult result = ApiClient.fetchPriceInfo(WeShopOrderSubmitView.getActivity(this.parent.view), WeShopOrderSubmitView.getSkuInfo(this.parent.view).itemKey, WeShopOrderSubmitView.getSelectedCount(this.parent.view), WeShopOrderSubmitView.getReceiverId(this.parent.view), WeShopOrderSubmitView.getSkuInfo(this.parent.view).skuId);
      
      // The result goes to OrderSubmitUpdater on the UI handler.
      WeShopOrderSubmitView.getUiHandler(this.parent.view).post(new OrderSubmitUpdater(this, result));
    }
    catch (final Exception e)
    {
      e.printStackTrace();
      // The message shows, and the region is forgotten, so picking it again refetches the prices.
      WeShopOrderSubmitView.getUiHandler(this.parent.view).post(new Runnable() {
        public void run() {
          WeShopOrderSubmitView.setRegionId(parent.view, 0);
          WeShopOrderSubmitView.showMessage(parent.view, WeShopOrderSubmitView.getActivity(parent.view), e.getMessage());
        }
      });
    }
  }
}

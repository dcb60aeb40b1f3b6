/*
 * Applies the receiver picked in the screen opened with request code 60234 to the order form. It
 * fills and reveals the receiver fields and stores the receiver's id and object in the view's
 * shared state. When the receiver's district differs from the stored region, it records the new
 * region and refetches prices on a worker thread through AddressPriceRunnable.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

public final class AddressResultListener implements ActivityResultCallback
{
  final WeShopOrderSubmitView view;
  
  public AddressResultListener(WeShopOrderSubmitView view)
  {
    this.view = view;
  }
  
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Only result codes 10002 and 10003 carry a receiver; any other result leaves the form
    // untouched.
    if ((requestCode == 60234) && ((resultCode == 10002) || (resultCode == 10003)))
    {
      ReceiverAddress receiverAddress = (ReceiverAddress)data.getSerializableExtra("ReceiverInfo");
      if (receiverAddress != null)
      {
        WeShopOrderSubmitView.getReceiverPanel(this.view).setVisibility(View.VISIBLE);
        WeShopOrderSubmitView.getReceiverNameView(this.view).setVisibility(View.VISIBLE);
        WeShopOrderSubmitView.getReceiverPhoneView(this.view).setVisibility(View.VISIBLE);
        WeShopOrderSubmitView.getReceiverAddressView(this.view).setVisibility(View.VISIBLE);
        WeShopOrderSubmitView.getAddressHintView(this.view).setVisibility(View.GONE);
        WeShopOrderSubmitView.getReceiverNameView(this.view).setText(receiverAddress.receiverName);
        WeShopOrderSubmitView.getReceiverPhoneView(this.view).setText(receiverAddress.mobileNumber);
        WeShopOrderSubmitView.getReceiverAddressView(this.view).setText(receiverAddress.address);
        
        WeShopOrderSubmitView.setReceiverId(this.view, receiverAddress.id);
        WeShopOrderSubmitView.getOrderInfo(this.view).receiver = receiverAddress;
        // 地区变化时重新获取价格信息
        if (WeShopOrderSubmitView.getRegionId(this.view) != receiverAddress.district)
        {
          // The region is stored before the fetch starts, so a second result with the same
          // district does not refetch.
          WeShopOrderSubmitView.setRegionId(this.view, receiverAddress.district);
          new Thread(new AddressPriceRunnable(this)).start();
        }
      }
    }
  }
}

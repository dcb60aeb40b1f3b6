package unnamed;

import android.content.Intent;

import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

public final class AddressResultListener implements ActivityResultCallback
{
  final WeShopOrderSubmitView view;
  
  public AddressResultListener(WeShopOrderSubmitView paramWeShopOrderSubmitView)
  {
    this.view = paramWeShopOrderSubmitView;
  }
  
  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // Only results 10002 and 10003 for request 60234 carry an address. A missing ReceiverInfo
    // extra is ignored.
    if ((paramInt1 == 60234) && ((paramInt2 == 10002) || (paramInt2 == 10003)))
    {
      ReceiverAddress localReceiverAddress = (ReceiverAddress)paramIntent.getSerializableExtra("ReceiverInfo");
      if (localReceiverAddress != null)
      {
        // Shows the receiver fields and hides the address hint.
        WeShopOrderSubmitView.getReceiverPanel(this.view).setVisibility(0);
        WeShopOrderSubmitView.getReceiverNameView(this.view).setVisibility(0);
        WeShopOrderSubmitView.getReceiverPhoneView(this.view).setVisibility(0);
        WeShopOrderSubmitView.getReceiverAddressView(this.view).setVisibility(0);
        WeShopOrderSubmitView.getAddressHintView(this.view).setVisibility(8);
        WeShopOrderSubmitView.getReceiverNameView(this.view).setText(localReceiverAddress.receiverName);
        WeShopOrderSubmitView.getReceiverPhoneView(this.view).setText(localReceiverAddress.mobileNumber);
        WeShopOrderSubmitView.getReceiverAddressView(this.view).setText(localReceiverAddress.address);
        
        // The receiver id is stored before the region check, so the price fetch uses the new
        // receiver.
        WeShopOrderSubmitView.setReceiverId(this.view, (long)localReceiverAddress.id);
        WeShopOrderSubmitView.getOrderInfo(this.view).receiver = localReceiverAddress;
        // 地区变化时重新获取价格信息
        if (WeShopOrderSubmitView.getRegionId(this.view) != localReceiverAddress.district)
        {
          // The region is recorded before the thread starts. An unchanged region skips the price
          // fetch.
          WeShopOrderSubmitView.setRegionId(this.view, localReceiverAddress.district);
          new Thread(new AddressPriceRunnable(this)).start();
        }
      }
    }
  }
}

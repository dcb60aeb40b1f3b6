/*
 * Runs on a worker thread started by AddressClickListener. It fetches the receiver list and opens
 * the address picker with it under request code 60234, whose result AddressResultListener handles.
 * It closes the loading dialog whether the fetch succeeds or fails.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

final class ReceiverInfoRunnable implements Runnable
{
  private AddressClickListener parent;
  
  ReceiverInfoRunnable(AddressClickListener parent)
  {
    this.parent = parent;
  }
  
  @Override
  public final void run()
  {
    try
    {
      ReceiverInfo receiverInfo = ApiClient.fetchReceiverInfo(WeShopOrderSubmitView.getActivity(this.parent.view));
      
      Intent intent = new Intent(WeShopOrderSubmitView.getActivity(this.parent.view), BaseActivity.class);
      ActionItem actionItem = new ActionItem();
      actionItem.actionType = 210;
      intent.putExtra("ReceiverInfo", receiverInfo);
      intent.putExtra("ActionItem", actionItem);
      WeShopOrderSubmitView.getActivity(this.parent.view).startActivityForResult(intent, 60234);
      WeShopOrderSubmitView.getLoadingDialog(this.parent.view).dismiss();
    }
    catch (Exception e)
    {
      // A failed fetch opens no screen, but the loading dialog still closes so the form is usable
      // again.
      e.printStackTrace();
      WeShopOrderSubmitView.getLoadingDialog(this.parent.view).dismiss();
    }
  }
}

package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

/**
 * Loads receiver info off the main thread. It then opens BaseActivity with action 210, waiting for
 * a result under 60234.
 */
final class ReceiverInfoRunnable implements Runnable
{
  private AddressClickListener parent;
  
  ReceiverInfoRunnable(AddressClickListener paramAddressClickListener)
  {
    this.parent = paramAddressClickListener;
  }
  
  @Override
  public final void run()
  {
    try
    {
      ReceiverInfo localReceiverInfo = ApiClient.fetchReceiverInfo((Context)WeShopOrderSubmitView.getActivity(this.parent.view));
      
      Intent localIntent = new Intent(WeShopOrderSubmitView.getActivity(this.parent.view), BaseActivity.class);
      ActionItem localActionItem = new ActionItem();
      localActionItem.actionType = 210;
      localIntent.putExtra("ReceiverInfo", localReceiverInfo);
      localIntent.putExtra("ActionItem", localActionItem);
      WeShopOrderSubmitView.getActivity(this.parent.view).startActivityForResult(localIntent, 60234);
      WeShopOrderSubmitView.getLoadingDialog(this.parent.view).dismiss();
    }
    catch (Exception localException)
    {
      // The dialog is dismissed on failure as well, so it never stays open.
      localException.printStackTrace();
      WeShopOrderSubmitView.getLoadingDialog(this.parent.view).dismiss();
    }
  }
}

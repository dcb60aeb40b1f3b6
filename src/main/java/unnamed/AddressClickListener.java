/*
 * Reacts to a tap on the address area of the order form. With no address on the order it opens the
 * address editor at once; otherwise a worker thread fetches the receiver list before the picker
 * opens.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

public final class AddressClickListener implements View.OnClickListener
{
  final WeShopOrderSubmitView view;
  
  public AddressClickListener(WeShopOrderSubmitView view)
  {
    this.view = view;
  }
  
  @Override
  public final void onClick(View v)
  {
    WeShopOrderSubmitView.getLoadingDialog(this.view).show();
    if (!WeShopOrderSubmitView.getOrderInfo(this.view).hasAddress)
    {
      Intent intent = new Intent(WeShopOrderSubmitView.getActivity(this.view), BaseActivity.class);
      intent.putExtra("IsModify", false);
      intent.putExtra("IsFirst", true);
      ActionItem actionItem = new ActionItem();
      actionItem.actionType = 211;
      intent.putExtra("ActionItem", actionItem);
      WeShopOrderSubmitView.getActivity(this.view).startActivityForResult(intent, 60234);
      // No network step runs in this branch, so the loading dialog shown above is closed right
      // here.
      WeShopOrderSubmitView.getLoadingDialog(this.view).dismiss();
    }
    else
    {
      new Thread(new ReceiverInfoRunnable(this)).start();
    }
  }
}

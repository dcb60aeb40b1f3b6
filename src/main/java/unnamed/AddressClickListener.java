package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

public final class AddressClickListener implements View.OnClickListener
{
  final WeShopOrderSubmitView view;
  
  public AddressClickListener(WeShopOrderSubmitView paramWeShopOrderSubmitView)
  {
    this.view = paramWeShopOrderSubmitView;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    // The dialog is shown for both paths, and each path dismisses it.
    WeShopOrderSubmitView.getLoadingDialog(this.view).show();
    // Without an address, opens the add-address screen (action 211, IsFirst set). Otherwise,
    // receiver info is fetched and opened with action 210.
    if (!WeShopOrderSubmitView.getOrderInfo(this.view).hasAddress)
    {
      Intent localIntent = new Intent(WeShopOrderSubmitView.getActivity(this.view), BaseActivity.class);
      localIntent.putExtra("IsModify", false);
      localIntent.putExtra("IsFirst", true);
      ActionItem localActionItem = new ActionItem();
      localActionItem.actionType = 211;
      localIntent.putExtra("ActionItem", localActionItem);
      WeShopOrderSubmitView.getActivity(this.view).startActivityForResult(localIntent, 60234);
      WeShopOrderSubmitView.getLoadingDialog(this.view).dismiss();
    }
    else
    {
      new Thread(new ReceiverInfoRunnable(this)).start();
    }
  }
}

/*
 * On click, opens OptionListActivity for a result with request code 60234, marking the intent as
 * extended and coming from user info.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3350328.OptionListActivity;
import cn.ralrotra.client3350328.view.WeShopUserInfoView;

public final class OpenOptionListClickListener implements View.OnClickListener
{

  private WeShopUserInfoView view;

  public OpenOptionListClickListener(WeShopUserInfoView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(WeShopUserInfoView.getActivity(this.view), OptionListActivity.class);
    intent.putExtra("isExtends", true);
    intent.putExtra("isFromUserInfo", true);
    // A hide-account flag of "1" or "0" becomes a true or false HideAccount extra; any other value
    // leaves the extra unset.
    if (WeShopUserInfoView.getHideAccountFlag(this.view).equals("1"))
    {
      intent.putExtra("HideAccount", true);
    }
    else if (WeShopUserInfoView.getHideAccountFlag(this.view).equals("0"))
    {
      intent.putExtra("HideAccount", false);
    }
    WeShopUserInfoView.getActivity(this.view).startActivityForResult(intent, 60234);
  }
}

/*
 * Opens friends' news from the user info view. A click builds a fresh ActionItem and runs it
 * through PlaybackHelper.performAction with the view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopUserInfoView;

public final class FriendDynamicClickListener
  implements View.OnClickListener
{

  private WeShopUserInfoView view;

  public FriendDynamicClickListener(WeShopUserInfoView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    // The view's action type is set to the same 241 the item carries, before the action runs.
    ActionItem friendsAction = new ActionItem();
    friendsAction.actionType = 241;

    WeShopUserInfoView.setActionType(this.view, 241);
    PlaybackHelper.performAction(WeShopUserInfoView.getActivity(this.view), friendsAction, null);
  }
}

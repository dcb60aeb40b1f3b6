/*
 * Handles a tap on one of the user info view's action buttons. It wraps the button's action number
 * in an ActionItem, records that number as the view's current action, then hands the item to
 * PlaybackHelper with the view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopUserInfoView;

public final class UserInfoActionClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private int action;

	public UserInfoActionClickListener(WeShopUserInfoView view, int action) {
		this.view = view;
		this.action = action;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = this.action;
		// The action is stored as current before dispatch. UserInfoResultListener matches it when
		// the result comes back (232 reloads, 200009 refetches the avatar).
		WeShopUserInfoView.setCurrentAction(this.view, this.action);
		PlaybackHelper.handleAction(
				WeShopUserInfoView.getActivity(this.view),
				actionItem, null);
	}
}

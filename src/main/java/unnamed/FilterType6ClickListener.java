/*
 * Opens the user's orders for FilterType=6. A click records 232 on the view and starts a
 * FilterTask for the view's activity with that query. The mode 1 and the null arguments go to a
 * constructor that keeps only the activity and action.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopUserInfoView;

public final class FilterType6ClickListener implements View.OnClickListener{
	private WeShopUserInfoView infoView;

	public FilterType6ClickListener(WeShopUserInfoView infoView) {
		this.infoView = infoView;
	}

	@Override
	public final void onClick(View v) {
		// 232 is stored as the current action before the task starts. This lets
		// UserInfoResultListener reload when the result returns.
		ActionItem actionItem = new ActionItem();
		actionItem.type = 232;
		WeShopUserInfoView.setCurrentAction(this.infoView, 232);
		actionItem.query = "FilterType=6";
		new FilterTask(WeShopUserInfoView.getActivity(this.infoView),
				actionItem, 1, null,
				null, null).execute();
	}
}

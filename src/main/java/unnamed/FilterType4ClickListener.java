/*
 * On click, marks the view with action type 232 and runs a FilterTask for an ActionItem carrying
 * that type and query "FilterType=4".
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopUserInfoView;

public final class FilterType4ClickListener
  implements View.OnClickListener
{
	private WeShopUserInfoView view;
	
	public FilterType4ClickListener(WeShopUserInfoView view){
		this.view=view;
	}

	@Override
	public final void onClick(View v)
	{
		ActionItem filterAction = new ActionItem();
		filterAction.actionType = 232;
		WeShopUserInfoView.setActionType(this.view, 232);
		filterAction.query = "FilterType=4";
		// The task is executed with an empty parameter array.
		new FilterTask(WeShopUserInfoView.getActivity(this.view), filterAction, 1, null, null, null).execute(new Void[0]);
	}
}

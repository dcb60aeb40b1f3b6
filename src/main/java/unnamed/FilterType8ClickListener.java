/*
 * On click, starts a FilterTask on the view's activity for an ActionItem with action type 232 and
 * query "FilterType=8".
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopUserInfoView;

public final class FilterType8ClickListener
  implements View.OnClickListener
{

  private WeShopUserInfoView view;

  public FilterType8ClickListener(WeShopUserInfoView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    ActionItem filterAction = new ActionItem();
    filterAction.actionType = 232;

    // The view's action type is set to match the item before the task runs.
    WeShopUserInfoView.setActionType(this.view, 232);
    filterAction.query = "FilterType=8";
    new FilterTask(
      WeShopUserInfoView.getActivity(this.view), 
      filterAction, 
      1, null, null, null)
    .execute(new Void[0]);
  }
}

package unnamed;

import cn.ralrotra.client3350328.view.WeShopMessageHistroyListView;

public final class HistoryResultListener implements ResultCallback
{
  private WeShopMessageHistroyListView activity;

  public HistoryResultListener(WeShopMessageHistroyListView view)
  {
    this.activity = view;
  }

  /**
   * Only code 4 sets the activity result to 60235; any other code does nothing.
   */
  public final void onResult(int code)
  {
    if (code == 4)
    {
      WeShopMessageHistroyListView.getActivity(this.activity).setResult(60235);
    }
  }
}

package unnamed;

import android.view.KeyEvent;

import cn.ralrotra.client3350328.view.WeShopMessageHistroyListView;

public final class HistoryResultListener implements ResultCallback
{
  private WeShopMessageHistroyListView view;

  public HistoryResultListener(WeShopMessageHistroyListView view)
  {
    this.view = view;
  }

  /**
   * Only the back key sets the activity result to 60235; any other code does nothing.
   */
  public final void onResult(int code)
  {
    if (code == KeyEvent.KEYCODE_BACK)
    {
      WeShopMessageHistroyListView.getActivity(this.view).setResult(60235);
    }
  }
}

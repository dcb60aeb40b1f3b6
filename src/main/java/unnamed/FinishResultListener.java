package unnamed;

import cn.ralrotra.client3350328.view.WeShopFinishView;

public final class FinishResultListener
  implements ResultCallback
{
  private WeShopFinishView activity;

  public FinishResultListener(WeShopFinishView view)
  {
    this.activity = view;
  }

  /**
   * Only code 4 sets the activity result to 1; other codes are ignored.
   */
  public final void onResult(int code)
  {
    if (code == 4)
    {
      WeShopFinishView.getActivity(this.activity).setResult(1);
    }
  }
}

/*
 * On finish, sets the owning view's activity result code to 1; it holds no other state.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopFinishView;

public final class FinishActionListener
  implements ActionCallback
{
  private WeShopFinishView view;

  public FinishActionListener(WeShopFinishView view)
  {
    this.view = view;
  }

  public final void onFinish()
  {
    WeShopFinishView.getActivity(this.view).setResult(1);
  }
}

/*
 * Receives a result code and, only when it equals the back key code, sets the owning view's
 * activity result to 1.
 */
package unnamed;

import android.view.KeyEvent;

import cn.ralrotra.client3350328.view.WeShopFinishView;

public final class FinishResultListener
  implements ResultCallback
{
  private WeShopFinishView view;

  public FinishResultListener(WeShopFinishView view)
  {
    this.view = view;
  }

  public final void onResult(int code)
  {
    if (code == KeyEvent.KEYCODE_BACK)
    {
      WeShopFinishView.getActivity(this.view).setResult(1);
    }
  }
}

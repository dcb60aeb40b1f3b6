/*
 * Touch listener that ignores its grid argument and always returns false, so no touch is consumed
 * here.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3350328.view.CListGridView;

public final class NoOpTouchListener
  implements View.OnTouchListener
{
  public NoOpTouchListener(CListGridView gridView)
  {
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event)
  {
    return false;
  }
}

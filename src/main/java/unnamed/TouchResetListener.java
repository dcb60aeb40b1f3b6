/*
 * Touch listener that tells the map view's locationListener about each touch, then returns false
 * so the touch is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3350328.view.CListGMapView;

public final class TouchResetListener
  implements View.OnTouchListener
{
  private CListGMapView view;

  public TouchResetListener(CListGMapView view)
  {
    this.view = view;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event)
  {
    this.view.locationListener.onMapTouched();
    return false;
  }
}

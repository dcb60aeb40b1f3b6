package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3350328.view.CListGMapView;

/**
 * Tells the location listener about a map touch. It returns false so the map still gets the
 * gesture.
 */
public final class TouchResetListener
  implements View.OnTouchListener
{
  private CListGMapView view;

  public TouchResetListener(CListGMapView paramCListGMapView)
  {
    this.view = paramCListGMapView;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.view.locationListener.onMapTouched();
    return false;
  }
}

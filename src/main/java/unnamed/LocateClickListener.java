/*
 * When the locate button is tapped, posts a LocateToggleRunnable to the map view's handler, so the
 * toggle runs on that handler's thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.CListMapView;

public final class LocateClickListener
  implements View.OnClickListener
{
  final CListMapView mapView;

  public LocateClickListener(CListMapView mapView)
  {
    this.mapView = mapView;
  }

  public final void onClick(View v)
  {
    CListMapView.getHandler(this.mapView).post(new LocateToggleRunnable(this));
  }
}

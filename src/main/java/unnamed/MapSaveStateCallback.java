/*
 * Forwards state saving to the shared map view, which writes its state into the given bundle; the
 * constructor argument is not kept.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client3350328.view.CListMapView;

public final class MapSaveStateCallback
  implements SaveStateCallback
{
  public MapSaveStateCallback(CListMapView mapView)
  {
  }

  @Override
  public final void onSaveInstanceState(Bundle outState)
  {
    CListMapView.getMapView().onSaveInstanceState(outState);
  }
}

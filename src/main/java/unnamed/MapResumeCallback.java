/*
 * Forwards the resume event to the shared map view; the constructor argument is not kept.
 */
package unnamed;

import cn.ralrotra.client3350328.view.CListMapView;

public final class MapResumeCallback
  implements RefreshCallback
{
  public MapResumeCallback(CListMapView mapView)
  {
  }

  @Override
  public final void onResume()
  {
    CListMapView.getMapView().onResume();
  }
}

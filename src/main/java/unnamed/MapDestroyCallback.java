/*
 * On destroy, stops the map view's location client and then destroys the shared map view.
 */
package unnamed;

import cn.ralrotra.client3350328.view.CListMapView;

public final class MapDestroyCallback
  implements Cancellable
{
  private CListMapView mapView;

  public MapDestroyCallback(CListMapView mapView)
  {
    this.mapView = mapView;
  }

  @Override
  public final void onDestroy()
  {
    // The null check lets destroy run when no location client was ever created.
    if (CListMapView.getLocationClient(this.mapView) != null) {
      CListMapView.getLocationClient(this.mapView).stop();
	}
    CListMapView.getMapView().destroy();
  }
}

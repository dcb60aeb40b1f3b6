/*
 * Flips the map view's locating flag and applies the new state. Turning on starts the location
 * client if needed, applies the location options, requests a fix, enables the compass and sets the
 * locate_on image. Turning off stops the client, disables the compass and sets the locate_off
 * image.
 */
package unnamed;

import cn.ralrotra.client3350328.view.CListMapView;

final class LocateToggleRunnable
  implements Runnable
{
  private LocateClickListener owner;

  LocateToggleRunnable(LocateClickListener owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    // The flag is inverted first, so the check below reads the new state.
    CListMapView.setLocating(this.owner.mapView, !CListMapView.isLocating(this.owner.mapView));
    if (CListMapView.isLocating(this.owner.mapView))
    {
      // The isStarted checks keep repeated toggles from starting a running client or stopping a
      // stopped one.
      if (!CListMapView.getLocationClient(this.owner.mapView).isStarted()){
        CListMapView.getLocationClient(this.owner.mapView).start();
      }
      CListMapView.applyLocationOption(this.owner.mapView);
      CListMapView.getLocationClient(this.owner.mapView).requestLocation();
      CListMapView.getLocationOverlay(this.owner.mapView).enableCompass();
      CListMapView.getLocateButton(this.owner.mapView).setBackgroundResource(R.drawable.locate_on);
    }
    else
    {
      if (CListMapView.getLocationClient(this.owner.mapView).isStarted()){
        CListMapView.getLocationClient(this.owner.mapView).stop();
      }
      CListMapView.getLocationOverlay(this.owner.mapView).disableCompass();
      CListMapView.getLocateButton(this.owner.mapView).setBackgroundResource(R.drawable.locate_off);
    }
  }
}

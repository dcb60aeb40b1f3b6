/*
 * Receives location fixes and copies each one's latitude, longitude, accuracy radius and direction
 * into the map view's shared location data. It then pushes that data to the location overlay,
 * refreshes the map and animates to the fix.
 */
package unnamed;

import cn.ralrotra.client3350328.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class LocationReceiver implements BDLocationListener
{
	private CListMapView mapView;

	public LocationReceiver(CListMapView mapView)
	{
		this.mapView = mapView;
	}

	public final void onReceiveLocation(BDLocation location)
	{
		// A null fix is ignored, leaving the last data on the overlay.
		if (location == null)
			return;
		CListMapView.getLocationData(this.mapView).latitude = location.getLatitude();
		CListMapView.getLocationData(this.mapView).longitude = location.getLongitude();
		CListMapView.getLocationData(this.mapView).accuracy = location.getRadius();
		CListMapView.getLocationData(this.mapView).direction = location.getDerect();
		CListMapView.getLocationOverlay(this.mapView).setData(CListMapView.getLocationData(this.mapView));
		CListMapView.getMapView().refresh();
		// GeoPoint takes integer microdegrees, so degrees are multiplied by one million and
		// truncated: 39.915 becomes 39915000.
		GeoPoint point = new GeoPoint((int)(CListMapView.getLocationData(this.mapView).latitude * 1000000.0D), (int)(CListMapView.getLocationData(this.mapView).longitude * 1000000.0D));
		CListMapView.getMapController(this.mapView).animateTo(point, CListMapView.getHandler(this.mapView).obtainMessage(1));
	}

	/**
	 * POI callbacks are received but not used.
	 */
	public final void onReceivePoi(BDLocation location)
	{
	}
}

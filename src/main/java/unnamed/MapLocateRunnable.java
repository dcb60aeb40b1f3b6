/*
 * Flips the map view's my-location mode. Turning it off disables the location layer and the
 * compass and shows the off icon. Turning it on enables both and shows the on icon. It then opens
 * the system location settings when providers are off, or otherwise moves the camera to the
 * location client's last known fix. The view's own flag records which state is current.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import cn.ralrotra.client3350328.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class MapLocateRunnable implements Runnable {
	MapLocateRunnable(MapLocateClickListener aGoogleMapLocateClickListener) {
		owner = aGoogleMapLocateClickListener;
	}

	public final void run() {
		// The view's flag, not the map's state, decides the direction. Each branch updates the
		// flag at its end, so the next tap goes the other way.
		if (CListGMapView.isMyLocationOn(owner.mapView)) {
			CListGMapView.getMap(owner.mapView).setMyLocationEnabled(false);
			CListGMapView.getLocateButton(owner.mapView).setBackgroundResource(
					R.drawable.locate_off);
			CListGMapView.getMap(owner.mapView).getUiSettings()
					.setCompassEnabled(false);
			CListGMapView.setMyLocationOn(owner.mapView, false);
		} else {
			CListGMapView.getMap(owner.mapView).setMyLocationEnabled(true);
			CListGMapView.getLocateButton(owner.mapView).setBackgroundResource(
					R.drawable.locate_on);
			CListGMapView.getMap(owner.mapView).getUiSettings()
					.setCompassEnabled(true);
			CListGMapView.setMyLocationOn(owner.mapView, true);

			// location providers are off: open the system location settings
			if (!CListGMapView.isLocationEnabled(owner.mapView)) {
				// The settings screen opens instead of any zoom. The flag is already on, so the
				// next tap turns the layer off.
				Intent intent = new Intent(
						Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				owner.mapView.startActivity(intent);
			} else {
				// All three checks must pass before the camera moves. Without a client, a
				// connection or a last fix, the camera stays where it is and the layer stays on.
				if ((CListGMapView.getLocationClient(owner.mapView) != null)
						&& CListGMapView.getLocationClient(owner.mapView).isConnected()
						&& CListGMapView.getLocationClient(owner.mapView).getLastLocation() != null) {
					// Zooms to level 14 on the client's last known fix, when it has one.
					CListGMapView.getMap(owner.mapView)
							.animateCamera(
									CameraUpdateFactory.newLatLngZoom(
											new LatLng(
													CListGMapView
															.getLocationClient(owner.mapView)
															.getLastLocation()
															.getLatitude(),
													CListGMapView
															.getLocationClient(owner.mapView)
															.getLastLocation()
															.getLongitude()),
											14.0F));
				}
			}
		}
	}

	private MapLocateClickListener owner;
}

/*
 * Sets up the map once list results are loaded. It centers on the first result at zoom 14, enables
 * clicks and the built-in zoom controls, and adds a PoiOverlay of markers built from the results.
 * It then inflates the popup view and attaches it hidden. PoiOverlay fills the map view's overlay
 * item list in its constructor, so it must exist before addItem receives that list.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.ralrotra.client3350328.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapInitRunnable implements Runnable
{
	private CListMapView mapView;

	public MapInitRunnable(CListMapView mapView)
	{
		this.mapView = mapView;
	}

	public final void run()
	{
		// Needs at least one result, and the first must have numeric coordinates. Degrees become
		// microdegrees, so 31.2 becomes 31200000.
		GeoPoint center = new GeoPoint((int)(Double.parseDouble(CListMapView.getResult(this.mapView).items
				.get(0).info.mapItem.latitude) * 1000000.0D), (int)(Double
				.parseDouble(CListMapView.getResult(this.mapView).items
						.get(0).info.mapItem.longitude) * 1000000.0D));
		CListMapView.getMapController(this.mapView).setZoom(14);
		CListMapView.getMapController(this.mapView).setCenter(center);
		CListMapView.getMapController(this.mapView).enableClick(true);
		
		CListMapView.getMapView().setBuiltInZoomControls(true);
		Drawable marker = this.mapView.getResources().getDrawable(R.drawable.map_marker);
		
		int intrinsicWidth = marker.getIntrinsicWidth();
		int intrinsicHeight = marker.getIntrinsicHeight();
		// Bounds match the drawable's own size from the top-left corner, so the marker is drawn at
		// its natural size.
		marker.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
		
		CListMapView.setOverlay(this.mapView, new PoiOverlay(this.mapView, marker, CListMapView.getResult(this.mapView).items, CListMapView.getMapView()));
		
		CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(this.mapView));
		CListMapView.getOverlay(this.mapView).addItem(CListMapView.getOverlayItems(this.mapView));
		CListMapView.getMapView().refresh();
		// The popup is created here once and reused; PoiOverlay only moves it and toggles its
		// visibility.
		CListMapView.setPopupView(CListMapView.getActivity(this.mapView).getLayoutInflater().inflate(R.layout.map_popup, null));
				
		// The popup is added wrap-content with no position, then hidden.
		CListMapView.getMapView().addView(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0));
		
		CListMapView.getPopupView().setVisibility(View.GONE);
	}
}

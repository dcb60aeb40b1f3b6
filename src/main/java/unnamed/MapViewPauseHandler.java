/*
 * Pauses the map view held statically by CListMapView; the view argument is ignored.
 */
package unnamed;

import cn.ralrotra.client3350328.view.CListMapView;

public class MapViewPauseHandler {
	public MapViewPauseHandler(CListMapView view) {
	}

	public void pauseMap() {
		CListMapView.getMapView().onPause();
	}
}

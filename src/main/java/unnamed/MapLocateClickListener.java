/*
 * Toggles the map's my-location mode on click by posting a MapLocateRunnable to the map view's
 * handler, so the toggle runs on that handler's thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.CListGMapView;

public final class MapLocateClickListener implements View.OnClickListener {
    public MapLocateClickListener(CListGMapView mapView) {
        this.mapView = mapView;
    }

    public final void onClick(View v) {
        mapView.handler.post(new MapLocateRunnable(this));
    }

    final CListGMapView mapView;
}

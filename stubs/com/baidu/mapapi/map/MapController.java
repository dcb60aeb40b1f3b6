/* Stand-in for the Baidu Map SDK (v2): moves a map. See MapView. */
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public void setZoom(float zoom) {
        mapView.zoom = zoom;
    }

    public void setCenter(GeoPoint center) {
        mapView.center = center;
    }

    public void enableClick(boolean enabled) {
        mapView.clickable = enabled;
    }

    /** Moves the centre to a point, then sends the message, as the animation ends. */
    public void animateTo(GeoPoint point, Message done) {
        // The centre jumps at once, with no animation, unlike the SDK.
        mapView.center = point;
        if (done != null)
            done.sendToTarget();
    }
}

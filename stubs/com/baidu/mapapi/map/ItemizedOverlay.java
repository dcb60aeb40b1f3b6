/* Stand-in for the Baidu Map SDK (v2): markers drawn with one image; a tap reaches onTap. See MapView. */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<T extends OverlayItem> extends Overlay {
    private final List<OverlayItem> items = new ArrayList<OverlayItem>();

    /**
     * Marker and map are ignored and nothing is drawn, where the SDK draws each item with the
     * marker.
     */
    public ItemizedOverlay(Drawable marker, MapView mapView) {
    }

    public void addItem(List<? extends OverlayItem> added) {
        items.addAll(added);
    }

    public int size() {
        return items.size();
    }

    public OverlayItem getItem(int index) {
        return items.get(index);
    }

    /** A tap on the marker of an index. */
    protected boolean onTap(int index) {
        return false;
    }

    /** A tap on the map at a point. */
    public boolean onTap(GeoPoint point, MapView mapView) {
        return false;
    }
}

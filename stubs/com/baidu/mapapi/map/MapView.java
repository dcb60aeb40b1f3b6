/*
 * Stand-in for the Baidu Map SDK (v2)'s map, which cannot be had here. It draws nothing beyond a
 * plain view; it keeps its overlays, centre and zoom, its resumed or paused state (saved to and
 * restored from a Bundle), and lets a tap on a marker (tapMarker) or on the map (tap) reach the
 * overlays' onTap.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    GeoPoint center;
    float zoom;
    boolean clickable, resumed, destroyed, zoomControls;
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private final MapController controller = new MapController(this);

    public MapView(Context context) {
        super(context);
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public GeoPoint getMapCenter() {
        return center;
    }

    public float getZoomLevel() {
        return zoom;
    }

    public boolean isResumed() {
        return resumed;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void setBuiltInZoomControls(boolean on) {
        // Only stored; no zoom buttons appear, unlike the SDK.
        zoomControls = on;
    }

    public void refresh() {
        // Redraws just the empty frame; no map or overlays are drawn, unlike the SDK.
        invalidate();
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void destroy() {
        destroyed = true;
    }

    public void onSaveInstanceState(Bundle state) {
        if (center != null)
            state.putIntArray("map.center", new int[] {center.getLatitudeE6(), center.getLongitudeE6()});
        state.putFloat("map.zoom", zoom);
    }

    public void onRestoreInstanceState(Bundle state) {
        int[] saved = state.getIntArray("map.center");
        if (saved != null)
            center = new GeoPoint(saved[0], saved[1]);
        zoom = state.getFloat("map.zoom", zoom);
    }

    /** A tap on the marker of an index of the first itemized overlay. */
    public boolean tapMarker(int index) {
        for (Overlay overlay : overlays) {
            if (overlay instanceof ItemizedOverlay)
                return ((ItemizedOverlay<?>) overlay).onTap(index);
        }
        return false;
    }

    /** A tap on the map itself at a point. */
    public void tap(GeoPoint point) {
        for (Overlay overlay : new ArrayList<Overlay>(overlays)) {
            if (overlay instanceof ItemizedOverlay)
                ((ItemizedOverlay<?>) overlay).onTap(point, this);
        }
    }

    /** A child shown at a point of the map (alignment 1) or nowhere in particular (0). */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public GeoPoint point;
        public int alignment;

        public LayoutParams(int width, int height, GeoPoint point, int alignment) {
            super(width, height);
            this.point = point;
            this.alignment = alignment;
        }
    }
}

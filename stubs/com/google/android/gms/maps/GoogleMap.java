/*
 * Stand-in for Google Play services Maps, which cannot be had here. A map draws nothing; it keeps
 * its markers, camera target and zoom, whether it shows my location, and its info window:
 * showInfoWindow(marker) shows the adapter's view for a marker, as a tap on it does.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<Marker>();
    private boolean myLocation;
    private LatLng target;
    private float zoom;
    private InfoWindowAdapter adapter;
    private View infoWindow;

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocation = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocation;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Moves the camera at once, where Maps animates over time.
     */
    public void animateCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
    }

    public LatLng getCameraTarget() {
        return target;
    }

    public float getCameraZoom() {
        return zoom;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public void clear() {
        markers.clear();
        infoWindow = null;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.adapter = adapter;
    }

    /** Shows a marker's info window: the adapter's window, else its contents. */
    public View showInfoWindow(Marker marker) {
        // With no adapter set this throws, where Maps shows its default window with the marker's
        // title and snippet; both methods giving null yields null here.
        infoWindow = adapter.getInfoWindow(marker) != null ? adapter.getInfoWindow(marker) : adapter.getInfoContents(marker);
        return infoWindow;
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    public View getInfoWindow() {
        return infoWindow;
    }
}

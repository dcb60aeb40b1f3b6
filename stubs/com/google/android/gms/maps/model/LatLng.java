/* Stand-in for Google Play services Maps, which cannot be had here: a point in degrees. See GoogleMap. */
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude, longitude;

    public LatLng(double latitude, double longitude) {
        // No clamping or wrapping, unlike Maps.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

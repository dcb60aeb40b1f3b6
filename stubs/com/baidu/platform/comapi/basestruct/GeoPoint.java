/*
 * Stand-in for the Baidu Map SDK (v2), which cannot be had here: a point in millionths of a
 * degree. See mapapi/map/MapView.java.
 */
package com.baidu.platform.comapi.basestruct;

public class GeoPoint {
    private final int latitudeE6, longitudeE6;

    public GeoPoint(int latitudeE6, int longitudeE6) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
    }

    public int getLatitudeE6() {
        return latitudeE6;
    }

    public int getLongitudeE6() {
        return longitudeE6;
    }
}

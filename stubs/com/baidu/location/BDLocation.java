/* Stand-in for the Baidu Location SDK: a fix. See LocationClient. */
package com.baidu.location;

/**
 * A fix's coordinates, radius and direction, fixed at construction.
 */
public class BDLocation {
    private final double latitude, longitude;
    private final float radius, direction;

    public BDLocation(double latitude, double longitude, float radius, float direction) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.direction = direction;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getDerect() {
        return direction;
    }
}

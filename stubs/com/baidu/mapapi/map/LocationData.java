/* Stand-in for the Baidu Map SDK (v2): where the user is. See MapView. */
package com.baidu.mapapi.map;

public class LocationData {
    public double latitude, longitude;
    public float accuracy, direction;
}

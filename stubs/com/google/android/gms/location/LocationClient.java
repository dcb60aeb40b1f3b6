/*
 * Stand-in for Google Play services' location client, which cannot be had here (there is no
 * positioning device): connected, its last location is the app's setting location_fix
 * ("latitude,longitude", this machine's test data).
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

public final class LocationClient {
    private final Context context;
    private boolean connected;

    public LocationClient(Context context) {
        this.context = context;
    }

    /**
     * Connects at once and calls no callback, whereas Play services' client connects
     * asynchronously and reports through its connection callbacks.
     */
    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public Location getLastLocation() {
        String[] fix = context.getString(context.getResources().getIdentifier("location_fix", "string", context.getPackageName())).split(",");
        Location location = new Location("stand-in");
        location.setLatitude(Double.parseDouble(fix[0]));
        location.setLongitude(Double.parseDouble(fix[1]));
        return location;
    }
}

/* Stand-in for Google Play services Maps: a map's controls. See GoogleMap. */
package com.google.android.gms.maps;

public final class UiSettings {
    /**
     * Starts off; Maps starts on.
     */
    private boolean compass;

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public boolean isCompassEnabled() {
        return compass;
    }
}

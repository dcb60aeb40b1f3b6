/*
 * Caches a row's title view; neither the adapter nor the byte given to the constructor is kept.
 */
package unnamed;

import android.widget.TextView;

/** The view of a city-picker row. */
final class CityItemHolder {
    TextView title;

    CityItemHolder(CityListAdapter adapter, byte unused) {
    }
}

/*
 * A field holder only; the adapter argument is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a grid tab. */
final class TabHolder {
    TextView title;
    ImageView icon;

    TabHolder(TabAdapter adapter) {
    }
}

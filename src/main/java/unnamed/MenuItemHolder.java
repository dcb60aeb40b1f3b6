/*
 * Caches the icon and text views of a side-menu row, so a reused row needs no new lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one side-menu row. */
final class MenuItemHolder {
    ImageView icon;
    TextView text;

    MenuItemHolder(MenuItemAdapter adapter) {
    }
}

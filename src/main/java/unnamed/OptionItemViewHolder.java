/*
 * Caches the text and icon views of an option row, so a reused row skips the lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of an option row. */
final class OptionItemViewHolder {
    TextView text;
    ImageView icon;

    OptionItemViewHolder(OptionListAdapter adapter) {
    }
}

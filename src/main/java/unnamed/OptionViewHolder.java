/*
 * Caches the text and icon views of a grid option, so a reused cell skips the lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a grid option. */
final class OptionViewHolder {
    TextView textView;
    ImageView iconView;

    OptionViewHolder(GridOptionListAdapter adapter) {
    }
}

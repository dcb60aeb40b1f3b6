/*
 * A field holder only; the adapter argument is not stored, and the fields start null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a plain image-and-text cell. */
final class TextItemHolder {
    ImageView image;
    TextView title, description;

    TextItemHolder(MixedItemAdapter adapter) {
    }
}

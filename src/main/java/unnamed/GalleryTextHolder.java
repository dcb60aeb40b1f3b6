/*
 * Holds a tab's label and icon. The constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a gallery tab. */
final class GalleryTextHolder {
    TextView label;
    ImageView icon;

    GalleryTextHolder(GalleryTextAdapter adapter) {
    }
}

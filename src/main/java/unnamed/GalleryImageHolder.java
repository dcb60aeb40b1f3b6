/*
 * Holds an image cell's three views. The constructor keeps nothing, so each starts null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a gallery image cell. */
final class GalleryImageHolder {
    ImageView image;
    TextView title, description;

    GalleryImageHolder(GalleryImageAdapter adapter) {
    }
}

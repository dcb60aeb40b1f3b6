/*
 * Holds one advert cell's views. The constructor stores nothing, so all four start null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a gallery advert cell. */
final class GalleryAdvertHolder {
    ImageView image;
    TextView info, price, originalPrice;

    GalleryAdvertHolder(GalleryImageAdapter adapter) {
    }
}

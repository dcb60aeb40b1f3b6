/*
 * Holds a styled product cell's views and label colour in package fields that the adapter fills;
 * the constructor ignores its adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of a styled product cell, and its label's colour. */
final class ImageHolder {
    ImageView image;
    TextView title, label, price, originalPrice;
    RelativeLayout banner;
    int labelColor;

    ImageHolder(MixedItemAdapter adapter) {
    }
}

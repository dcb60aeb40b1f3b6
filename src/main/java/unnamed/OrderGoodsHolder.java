/*
 * Caches the picture, the texts and the two operate buttons of a goods row in an order's detail.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a goods row of an order's detail. */
final class OrderGoodsHolder {
    ImageView picImage;
    TextView preTitleText, titleText, specText, priceText, quantityText, operateButton1, operateButton2;

    OrderGoodsHolder(OrderDetailAdapter adapter) {
    }
}

/*
 * Runs the product's action through PlaybackHelper.runAction with the adapter's activity and no
 * extra argument. The product is fixed at construction.
 */
package unnamed;

import android.view.View;

/** Opens the product of a shop home row's first cell. */
final class ShopFirstItemClickListener implements View.OnClickListener {
    private final ShopHomeAdapter adapter;
    private final ProductInfo product;

    ShopFirstItemClickListener(ShopHomeAdapter adapter, ProductInfo product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        PlaybackHelper.runAction(adapter.activity, product.action, null);
    }
}

/*
 * Does the same as the first-cell listener, but for the second cell: it runs the product's action
 * with the adapter's activity and no extra argument.
 */
package unnamed;

import android.view.View;

/** Opens the product of a shop home row's second cell. */
final class ShopSecondItemClickListener implements View.OnClickListener {
    private final ShopHomeAdapter adapter;
    private final ProductInfo product;

    ShopSecondItemClickListener(ShopHomeAdapter adapter, ProductInfo product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        PlaybackHelper.runAction(adapter.activity, product.action, null);
    }
}

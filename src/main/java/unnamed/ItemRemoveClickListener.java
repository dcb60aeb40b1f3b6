/*
 * Calls changeLine on the cart view with 0 for this line; the position argument is not kept.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopCartView;

/** The row's button takes the line out of the cart. */
final class ItemRemoveClickListener implements View.OnClickListener {
    private final CartAdapter adapter;
    private final CartRow item;

    ItemRemoveClickListener(CartAdapter adapter, CartRow item, int position) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        WeShopCartView.changeLine(adapter.cartView, item, 0);
    }
}

/*
 * Flips one cart line's selection, records it in the cart view's checkedStates under the row's
 * position, and recomputes the shown total.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopCartView;

/** Ticks or unticks a line; the total follows. */
final class ItemCheckClickListener implements View.OnClickListener {
    private final CartAdapter adapter;
    private final CartRow item;
    private final int position;

    ItemCheckClickListener(CartAdapter adapter, CartRow item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        item.selected = !item.selected;
        // The key is the position fixed when the listener was made.
        adapter.cartView.checkedStates.put(position, item.selected);
        WeShopCartView.showTotal(adapter.cartView);
    }
}

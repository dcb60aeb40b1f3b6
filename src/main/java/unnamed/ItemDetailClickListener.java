/*
 * Runs the cart line's action through PlaybackHelper with the adapter's activity on each tap.
 */
package unnamed;

import android.view.View;

/** Opens a line's item. */
final class ItemDetailClickListener implements View.OnClickListener {
    private final CartAdapter adapter;
    private final CartRow item;

    ItemDetailClickListener(CartAdapter adapter, CartRow item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        PlaybackHelper.runAction(adapter.activity, item.action, null);
    }
}

/*
 * Toggles a shop's header row in the cart, copies its new state to every line below it, then has
 * the cart view recompute the shown total.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopCartView;

/** Ticks or unticks a shop with all its lines; the total follows. */
final class GroupCheckClickListener implements View.OnClickListener {
    private final CartAdapter adapter;
    private final int position;

    GroupCheckClickListener(CartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        CartRow group = (CartRow) adapter.items.get(position);
        group.selected = !group.selected;
        // A shop's lines are the rows after its header that have priceInfo, so the loop stops at
        // the first row without one or at the list's end. For example, with a header at 3, lines
        // at 4 and 5 and a header at 6, rows 4 and 5 change.
        for (int i = position + 1; i < adapter.items.size() && ((CartRow) adapter.items.get(i)).priceInfo != null; i++) {
            ((CartRow) adapter.items.get(i)).selected = group.selected;
            adapter.cartView.checkedStates.put(i, group.selected);
        }
        WeShopCartView.showTotal(adapter.cartView);
    }
}

/*
 * Records in the adapter's selectedIndex which row's count field was touched last.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Keeps the focus on the count being edited as the list binds its rows again. */
final class CartQuantityTouchListener implements View.OnTouchListener {
    private final OrderCartAdapter adapter;
    private final int position;

    CartQuantityTouchListener(OrderCartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        adapter.selectedIndex = position;
        // Returning false leaves the event unconsumed, so the field still takes focus and places
        // the cursor.
        return false;
    }
}

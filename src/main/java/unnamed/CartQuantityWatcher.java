/*
 * Copies a typed count into its cart item while the user edits; only afterTextChanged acts.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** A line's count as typed (an empty or 0 count leaves it as it was). */
final class CartQuantityWatcher implements TextWatcher {
    private final OrderCartAdapter adapter;
    private final CartItem item;

    CartQuantityWatcher(OrderCartAdapter adapter, CartItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Typing 5 sets count to 5. Clearing the field or typing 0 keeps the previous count, such
        // as 3. Text that is not an int makes parseInt throw here.
        if (s.length() > 0 && Integer.parseInt(s.toString()) > 0)
            item.count = Integer.parseInt(s.toString());
    }
}

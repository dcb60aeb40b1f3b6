/*
 * Handles a tap on a cart line's quantity. It takes the line at the cart view's focused position
 * and opens a dialog whose numeric field is prefilled with the current quantity. On OK, a positive
 * typed value goes to WeShopCartView.changeLine. Cancel goes to DismissClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.view.WeShopCartView;

/** The quantity of the line last touched: a dialog asks for the new one, which the cart keeps. */
final class QuantityClickListener implements View.OnClickListener {
    private final CartAdapter adapter;

    QuantityClickListener(CartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The line is chosen at tap time, and the OK callback changes that same item even if focus
        // moves while the dialog is open.
        final CartRow item = (CartRow) adapter.items.get(WeShopCartView.getFocusedPosition(adapter.cartView));
        final EditText quantity = new EditText(adapter.activity);
        quantity.setInputType(InputType.TYPE_CLASS_NUMBER);
        quantity.setText(String.valueOf(item.quantity));
        new AlertDialog.Builder(adapter.activity).setTitle(R.string.cart_quantity).setView(quantity)
                .setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String typed = quantity.getText().toString();
                        // Empty or zero input leaves the quantity unchanged. Typing 3 passes 3 to
                        // changeLine.
                        if (typed.length() > 0 && Integer.parseInt(typed) > 0)
                            WeShopCartView.changeLine(adapter.cartView, item, Integer.parseInt(typed));
                    }
                }).setNegativeButton(R.string.btn_cancel, new DismissClickListener(adapter.cartView)).show();
    }
}

/*
 * Keeps an input row's character counter in step with its edit field and caps the text at 140
 * characters.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3350328.view.ActionView;

public final class CharLimitWatcher implements TextWatcher {
    public CharLimitWatcher(ActionView actionView, ActionInputRow inputRow) {
        this.actionView = actionView;
        this.inputRow = inputRow;
    }

    /**
     * On every change the counter is rewritten as the current length plus the suffix string. Above
     * 140 characters the text is cut to its first 140 and the counter turns red. At 140 or fewer,
     * the counter takes the counter colour. Example: pasting up to 150 characters truncates the
     * text to 140 and leaves the counter red.
     */
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        inputRow.countText.setText(String.valueOf(inputRow.inputEdit.getText().length()) + actionView.getResources().getString(R.string.count_suffix));
        if (inputRow.inputEdit.getText().length() > 140) {
            inputRow.inputEdit.setText(inputRow.inputEdit.getText().subSequence(0, 140));
            inputRow.countText.setTextColor(Color.RED);
            return;
        }
        inputRow.countText.setTextColor(actionView.getResources().getColor(R.color.counter));
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void afterTextChanged(Editable s) {
        if (inputRow.inputEdit.getText().length() > 140) {
            inputRow.inputEdit.getText().subSequence(0, 140);
        }
    }

    private ActionView actionView;
    private ActionInputRow inputRow;
}

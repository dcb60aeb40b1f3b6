/*
 * Highlights an option row on touch down and clears the highlight on up or cancel.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3350328.R;

/** An option row shows it is pressed while a finger is on it. */
final class OptionTouchListener implements View.OnTouchListener {
    OptionTouchListener(OptionListAdapter adapter, int position) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            view.setBackgroundResource(R.color.cell_selected);
        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
            view.setBackgroundResource(0);
        // Returning false leaves the event unconsumed, so the row's click handling still runs.
        // Move events keep the highlight on.
        return false;
    }
}

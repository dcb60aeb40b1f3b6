/*
 * A single-method callback that returns nothing, so it sees each event but cannot consume it.
 */
package unnamed;

import android.view.MotionEvent;

/** Told of every touch that reaches a container, before its children. */
public interface TouchEventListener {
    void onTouchEvent(MotionEvent event);
}

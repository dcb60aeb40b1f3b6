/*
 * Reports every touch to an optional listener before normal dispatch. Only when touchable does it
 * watch for a rightward drag: onInterceptTouchEvent takes the gesture from the children once it
 * qualifies, and onTouchEvent claims the down so that later moves reach it when no child takes
 * them.
 */
package cn.ralrotra.client3350328.component;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import cn.ralrotra.client3350328.BaseActivity;
import unnamed.TouchEventListener;

/**
 * The container in which a host activity shows its screen. Made touchable, it is the host's
 * sliding layout: a swipe to the right across a quarter of it slides the side menu in.
 */
public class LayoutRelative extends RelativeLayout {
    private boolean touchable;
    /**
     * X where the current touch began; Float.MAX_VALUE after a swipe fires, so no further move can
     * pass the threshold before the next down.
     */
    private float downX;
    private TouchEventListener touchEventListener;

    public LayoutRelative(Context context) {
        super(context);
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    /** Tells a listener of every touch, before the children have it. */
    public void setOndispatchTouchEvent(TouchEventListener listener) {
        touchEventListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchEventListener != null)
            touchEventListener.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return touchable && swiped(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchable && (swiped(event) || event.getAction() == MotionEvent.ACTION_DOWN);
    }

    /** Notes where a touch begins; once it has moved far enough right, slides the menu in, once. */
    private boolean swiped(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            downX = event.getX();
        else if (event.getAction() == MotionEvent.ACTION_MOVE && event.getX() - downX > getWidth() / 4) {
            downX = Float.MAX_VALUE;
            ((BaseActivity) getContext()).selectItem(0, true);
            return true;
        }
        return false;
    }
}

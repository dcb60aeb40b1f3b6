package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3350328.view.ContentShowView;

/**
 * Lets the toolbar and its menu be dragged vertically. A tap without dragging acts as back.
 */
public final class SwipeTouchListener implements View.OnTouchListener
{
	private ContentShowView view;

	public SwipeTouchListener(ContentShowView view)
	{
		this.view = view;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		int top;
		int bottom;
		switch (event.getAction())
		{
		default:
			break;
		// Records the start Y and allows dragging.
		case MotionEvent.ACTION_DOWN:
			view.webviewtool_y = (int)event.getRawY();
			view.canscroll = true;
			view.change = false;
			break;
		case MotionEvent.ACTION_UP:
			// a tap without dragging acts as the back button
			if (!view.change) {
				if (view.historyback.size() > 1) 
					view.back();
				else {
					view.context.finish();
				}
			}

			view.canscroll = false;
			break;
		// Shifts the toolbar by the finger's movement since the last move.
		case MotionEvent.ACTION_MOVE:
			int y = ((int)event.getRawY() - view.webviewtool_y);
			int left = v.getLeft();
			int menuLeft = view.menu.getLeft();
			top = y + v.getTop();
			int right = v.getRight();
			int menuRight = view.menu.getRight();
			bottom = y + v.getBottom();
			// Only moves over 5 px count as a drag. Example: a 3 px jitter is ignored, so the
			// release still counts as a tap.
			if ((view.canscroll) && (
					(Math.abs(top - v.getTop()) > 5) || (Math.abs(bottom - v.getBottom()) > 5))) {
				// keep the toolbar within the screen
				if (top < 0) {
					top = 0;
					bottom = 0 + v.getHeight();
				}
				if (bottom > view.screenHeight) {
					bottom = view.screenHeight;
					top = bottom - v.getHeight();
				}
				v.layout(left, top, right, bottom);
				view.menu.layout(menuLeft, top, menuRight, bottom);
				// Resetting the start Y makes the next delta relative to this move.
				view.webviewtool_y = (int)event.getRawY();
				view.change = true;
			}
		}

		// false lets the view handle the event as well.
		return false;
	}
}

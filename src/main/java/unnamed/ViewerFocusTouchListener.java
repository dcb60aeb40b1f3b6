/*
 * On every touch shows the image viewer's controls, and on press or release gives the touched view
 * focus if it lacks it. It returns false so the view still handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3350328.ImageViewerActivity;

public final class ViewerFocusTouchListener
	implements View.OnTouchListener
{
	private ImageViewerActivity activity;

	public ViewerFocusTouchListener(ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	public final boolean onTouch(View v, MotionEvent event)
	{
		this.activity.controls.show();
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus())
				v.requestFocus();
			break;
		default:
			break;
		}
		return false;
	}
}

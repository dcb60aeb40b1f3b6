/*
 * Shows the image viewer's controls on any touch and returns false, leaving the event to the view
 * itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3350328.ImageViewerActivity;

public final class ViewerTouchListener
	implements View.OnTouchListener
{
	private ImageViewerActivity activity;

	public ViewerTouchListener(ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	public final boolean onTouch(View v, MotionEvent event)
	{
		this.activity.controls.show();
		return false;
	}
}

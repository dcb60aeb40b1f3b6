/*
 * Click handler that shows or hides the image viewer's controls by toggling them on each click,
 * whichever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.ImageViewerActivity;

public final class ControlClickListener
	implements View.OnClickListener
{
	private ImageViewerActivity activity;

	public ControlClickListener(ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		this.activity.controls.toggle();
	}
}

/*
 * Click handler that finishes the image viewer activity, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.ImageViewerActivity;

public final class CloseClickListener
	implements View.OnClickListener
{
	private ImageViewerActivity activity;

	public CloseClickListener(ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		this.activity.finish();
	}
}

/*
 * On click, starts a new ImageLoadTask for the viewer activity, with the source id read through
 * ImageViewerActivity.getSourceId.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.ImageViewerActivity;

final class SaveImageListener
	implements View.OnClickListener
{
	private ViewerMenuAdapter adapter;

	SaveImageListener(ViewerMenuAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View v)
	{
		// An AsyncTask runs only once, so each click creates a new task.
		new ImageLoadTask(this.adapter.activity, ImageViewerActivity.getSourceId(this.adapter.activity)).execute();
	}
}

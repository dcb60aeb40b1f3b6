/*
 * Click handler that opens the full image viewer for the same source, passing the dialog
 * activity's source id as the SourceID extra. It then finishes the dialog so it does not remain
 * underneath.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3350328.ImageViewDialogActivity;
import cn.ralrotra.client3350328.ImageViewerActivity;

public final class OpenViewerListener
	implements View.OnClickListener
{
	private ImageViewDialogActivity activity;

	public OpenViewerListener(ImageViewDialogActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		Intent intent = new Intent(this.activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
		this.activity.startActivity(intent);
		this.activity.finish();
	}
}

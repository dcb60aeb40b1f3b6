/*
 * Click handler for the loaded icon: it launches the first action item, cancels the activity's
 * pending task and hides the content layout. With no items the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.HtmlModeActivity;

final class IconClickListener
	implements View.OnClickListener
{
	private IconLoadTask task;

	IconClickListener(IconLoadTask task)
	{
		this.task = task;
	}

	public final void onClick(View view)
	{
		if (this.task.items.size() > 0)
		{
			PlaybackHelper.launchAction(this.task.activity, (ActionItem)this.task.items.get(0), null);
			task.activity.handler.removeCallbacks(HtmlModeActivity.getPendingTask(task.activity));
			HtmlModeActivity.getContentLayout(task.activity).setVisibility(View.GONE);
		}
	}
}

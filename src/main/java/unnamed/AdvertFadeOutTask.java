/*
 * Fades the activity's content layout from opaque to transparent over one second, then removes the
 * layout from view.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3350328.HtmlModeActivity;

public final class AdvertFadeOutTask
	implements Runnable
{
	private HtmlModeActivity activity;

	public AdvertFadeOutTask(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
		fadeOut.setDuration(1000L);
		final View layout = HtmlModeActivity.getContentLayout(this.activity);
		layout.startAnimation(fadeOut);
		// The layout goes once the one-second fade has ended.
		layout.postDelayed(new Runnable() {
			public void run() {
				// This is needed because an AlphaAnimation without fillAfter snaps back to opaque
				// when it ends; GONE also frees the space the layout took.
				layout.setVisibility(View.GONE);
			}
		}, 1000L);
	}
}

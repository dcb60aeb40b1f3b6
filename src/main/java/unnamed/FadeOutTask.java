package unnamed;

import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3350328.HtmlModeActivity;

public final class FadeOutTask
	implements Runnable
{
	private HtmlModeActivity activity;

	public FadeOutTask(HtmlModeActivity paramHtmlModeActivity)
	{
		this.activity = paramHtmlModeActivity;
	}

	public final void run()
	{
		AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
		localAlphaAnimation.setDuration(1000L);
		HtmlModeActivity.getContentLayout(this.activity).startAnimation(localAlphaAnimation);
		// Visibility is set to gone right away, without waiting for the one-second fade to end.
		HtmlModeActivity.getContentLayout(this.activity).setVisibility(8);
	}
}

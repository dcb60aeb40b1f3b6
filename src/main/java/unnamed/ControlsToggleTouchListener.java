/*
 * Touch handler for the HTML mode view. In full-screen mode any touch collapses a visible toolbar
 * and shows the home and menu buttons instead, and a press or release gives the touched view focus
 * if it lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3350328.HtmlModeActivity;

final class ControlsToggleTouchListener
	implements View.OnTouchListener
{
	private HtmlModeLoader owner;

	ControlsToggleTouchListener(HtmlModeLoader loader)
	{
		this.owner = loader;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		if ((this.owner.host.activity.webModeInfo.fullScreen) && (HtmlModeActivity.getToolbar(this.owner.host.activity).getVisibility() == View.VISIBLE))
		{
			HtmlModeActivity.getToolbar(this.owner.host.activity).setVisibility(View.GONE);
			HtmlModeActivity.getHomeButton(this.owner.host.activity).setVisibility(View.VISIBLE);
			HtmlModeActivity.getMenuButton(this.owner.host.activity).setVisibility(View.VISIBLE);
		}
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!view.hasFocus())
				view.requestFocus();
			break;
		default:
			break;
		}
		// Returning false lets the view's own touch handling run as well.
		return false;
	}
}

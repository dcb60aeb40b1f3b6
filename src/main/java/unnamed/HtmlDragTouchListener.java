package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3350328.HtmlModeActivity;

final class HtmlDragTouchListener
	implements View.OnTouchListener
{
	private HtmlModeLoader owner;

	HtmlDragTouchListener(HtmlModeLoader paramHtmlModeLoader)
	{
		this.owner = paramHtmlModeLoader;
	}

	/**
	 * Drags the view and the home button vertically within the content height. It always returns
	 * false, so the view still gets every event.
	 */
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		switch (paramMotionEvent.getAction())
		{
		default:
			return false;
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setProgress(this.owner.host.activity, (int)paramMotionEvent.getRawY());
			HtmlModeActivity.setFinishing(this.owner.host.activity, false);
			HtmlModeActivity.setLoading(this.owner.host.activity, true);
			return false;
		case MotionEvent.ACTION_MOVE:
			int i = (int)paramMotionEvent.getRawY() - HtmlModeActivity.getProgress(this.owner.host.activity);
			int j = HtmlModeActivity.getHomeButton(this.owner.host.activity).getLeft();
			int k = paramView.getLeft();
			int m = paramView.getTop() + i;
			int n = HtmlModeActivity.getHomeButton(this.owner.host.activity).getRight();
			int i1 = paramView.getRight();
			int i2 = i + paramView.getBottom();
			// Ignored unless dragging is armed and an edge moves more than 5 px. The reference Y
			// only advances when a move is applied.
			if ((HtmlModeActivity.getLoading(this.owner.host.activity)) && ((Math.abs(m - paramView.getTop()) > 5) || (Math.abs(i2 - paramView.getBottom()) > 5)))
			{
				if (m < 0)
				{
					m = 0;
					i2 = 0 + paramView.getHeight();
				}
				if (i2 > HtmlModeActivity.getContentHeight(this.owner.host.activity))
				{
					i2 = HtmlModeActivity.getContentHeight(this.owner.host.activity);
					m = i2 - paramView.getHeight();
				}
				paramView.layout(k, m, i1, i2);
				HtmlModeActivity.getHomeButton(this.owner.host.activity).layout(j, m, n, i2);
				HtmlModeActivity.setProgress(this.owner.host.activity, (int)paramMotionEvent.getRawY());
				HtmlModeActivity.setFinishing(this.owner.host.activity, true);
				return false;
			}
			return false;
		case MotionEvent.ACTION_UP:
		}
		// Only ACTION_UP reaches here. When the finishing flag is unset and the toolbar is hidden,
		// the toolbar returns and both floating buttons are hidden.
		if ((!(HtmlModeActivity.getFinishing(this.owner.host.activity))) && (HtmlModeActivity.getToolbar(this.owner.host.activity).getVisibility() != View.VISIBLE))
		{
			HtmlModeActivity.getToolbar(this.owner.host.activity).setVisibility(View.VISIBLE);
			HtmlModeActivity.getHomeButton(this.owner.host.activity).setVisibility(View.GONE);
			HtmlModeActivity.getMenuButton(this.owner.host.activity).setVisibility(View.GONE);
		}
		HtmlModeActivity.setLoading(this.owner.host.activity, false);
		return false;
	}
}

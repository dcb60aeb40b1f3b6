/*
 * Lets the view it is attached to be dragged vertically together with the home button, and turns a
 * touch without a drag into a tap that brings the toolbar back. The last Y and the dragging and
 * dragged flags live on the activity and are shared with HtmlTouchListener. Every event returns
 * false, so the view's own handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3350328.HtmlModeActivity;

final class HtmlDragTouchListener
	implements View.OnTouchListener
{
	private HtmlModeLoader owner;

	HtmlDragTouchListener(HtmlModeLoader loader)
	{
		this.owner = loader;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		switch (event.getAction())
		{
		default:
			return false;
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setDragY(this.owner.host.activity, (int)event.getRawY());
			HtmlModeActivity.setDragged(this.owner.host.activity, false);
			HtmlModeActivity.setDragging(this.owner.host.activity, true);
			return false;
		case MotionEvent.ACTION_MOVE:
			int offset = (int)event.getRawY() - HtmlModeActivity.getDragY(this.owner.host.activity);
			int btnLeft = HtmlModeActivity.getHomeButton(this.owner.host.activity).getLeft();
			int newLeft = view.getLeft();
			int newTop = view.getTop() + offset;
			int btnRight = HtmlModeActivity.getHomeButton(this.owner.host.activity).getRight();
			int newRight = view.getRight();
			int newBottom = offset + view.getBottom();
			// Both checks reduce to the size of the offset. Example: with the last Y at 300, a
			// move to 304 gives an offset of 4 and is ignored, and the last Y stays 300. A move to
			// 310 shifts the view down 10 pixels and stores 310, so small jitter never counts as a
			// drag.
			if ((HtmlModeActivity.getDragging(this.owner.host.activity)) && ((Math.abs(newTop - view.getTop()) > 5) || (Math.abs(newBottom - view.getBottom()) > 5)))
			{
				if (newTop < 0)
				{
					newTop = 0;
					newBottom = 0 + view.getHeight();
				}
				if (newBottom > HtmlModeActivity.getContentHeight(this.owner.host.activity))
				{
					newBottom = HtmlModeActivity.getContentHeight(this.owner.host.activity);
					newTop = newBottom - view.getHeight();
				}
				view.layout(newLeft, newTop, newRight, newBottom);
				HtmlModeActivity.getHomeButton(this.owner.host.activity).layout(btnLeft, newTop, btnRight, newBottom);
				HtmlModeActivity.setDragY(this.owner.host.activity, (int)event.getRawY());
				HtmlModeActivity.setDragged(this.owner.host.activity, true);
				return false;
			}
			return false;
		case MotionEvent.ACTION_UP:
		}
		// Only ACTION_UP reaches here. A tap with no drag restores the toolbar if it is hidden,
		// and dragging is cleared in every case.
		if ((!(HtmlModeActivity.getDragged(this.owner.host.activity))) && (HtmlModeActivity.getToolbar(this.owner.host.activity).getVisibility() != View.VISIBLE))
		{
			HtmlModeActivity.getToolbar(this.owner.host.activity).setVisibility(View.VISIBLE);
			HtmlModeActivity.getHomeButton(this.owner.host.activity).setVisibility(View.GONE);
			HtmlModeActivity.getMenuButton(this.owner.host.activity).setVisibility(View.GONE);
		}
		HtmlModeActivity.setDragging(this.owner.host.activity, false);
		return false;
	}
}

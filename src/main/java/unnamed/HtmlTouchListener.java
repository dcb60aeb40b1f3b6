/*
 * Touch handler for the view paired with the menu button. It drags both vertically the same way
 * HtmlDragTouchListener does, and treats a tap without a drag as back navigation. On a tap the web
 * view goes back if it can. Otherwise an exit dialog asks whether to leave, and its confirm button
 * is ExitConfirmListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3350328.HtmlModeActivity;

final class HtmlTouchListener
	implements View.OnTouchListener
{
	final HtmlModeLoader owner;

	HtmlTouchListener(HtmlModeLoader loader)
	{
		this.owner = loader;
	}

	public final boolean onTouch(View v, MotionEvent ev)
	{
		boolean ret = false;
		switch (ev.getAction())
		{
		default:
			break;
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setDragY(this.owner.host.activity, (int)ev.getRawY());
			HtmlModeActivity.setDragging(this.owner.host.activity, true);
			HtmlModeActivity.setDragged(this.owner.host.activity, false);
			break;
		case MotionEvent.ACTION_MOVE:
			// drag this view and the menu button vertically, kept inside the content height
			int offset = (int)ev.getRawY() - HtmlModeActivity.getDragY(this.owner.host.activity);
			int newLeft = v.getLeft();
			int btnLeft = HtmlModeActivity.getMenuButton(this.owner.host.activity).getLeft();
			int newTop = v.getTop() + offset;
			int newRight = v.getRight();
			int btnRight = HtmlModeActivity.getMenuButton(this.owner.host.activity).getRight();
			int newBottom = v.getBottom() + offset;

			// Moves of 5 pixels or less, or moves with no press recorded, are skipped without
			// updating the last Y. A slow drag therefore builds up its offset until it passes the
			// threshold.
			if (!(HtmlModeActivity.getDragging(this.owner.host.activity)) || (
					(Math.abs(newTop - v.getTop()) <= 5) && (Math.abs(newBottom - v.getBottom()) <= 5)))
				break;
			if (newTop < 0)
			{
				newTop = 0;
				newBottom = 0 + v.getHeight();
			}
			if (newBottom > HtmlModeActivity.getContentHeight(this.owner.host.activity))
			{
				newBottom = HtmlModeActivity.getContentHeight(this.owner.host.activity);
				newTop = newBottom - v.getHeight();
			}
			v.layout(newLeft, newTop, newRight, newBottom);
			HtmlModeActivity.getMenuButton(this.owner.host.activity).layout(btnLeft, newTop, btnRight, newBottom);
			HtmlModeActivity.setDragY(this.owner.host.activity, (int)ev.getRawY());
			HtmlModeActivity.setDragged(this.owner.host.activity, true);
			break;
		case MotionEvent.ACTION_UP:
			// After a drag, release only ends the drag. A tap navigates instead, and returning
			// true after a back step consumes the event.
			if (HtmlModeActivity.getDragged(this.owner.host.activity))
				HtmlModeActivity.setDragging(this.owner.host.activity, false);
			else if (this.owner.host.activity.webView.canGoBack())
			{
				this.owner.host.activity.webView.goBack();
				ret = true;
			}
			else
			{
				new AlertDialog.Builder(this.owner.host.activity)
						.setIcon(R.drawable.ic_launcher)
						.setTitle(R.string.str_customdialog)
						.setMessage(R.string.exit_confirm)
						.setPositiveButton(R.string.str_mybtndl, new ExitConfirmListener(this))
						.setNegativeButton(R.string.str_mybtncon, new ExitCancelListener(this)).show();
			}
			break;
		}
		// Every other path returns false, leaving the event to the view.
		return ret;
	}
}

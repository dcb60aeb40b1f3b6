/*
 * Back-button handler for ContentShowView. It reads the view's historyback list to choose between
 * stepping back a page and finishing the view's context activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.ContentShowView;

public final class ContentBackClickListener
implements View.OnClickListener
{
	private ContentShowView view;

	public ContentBackClickListener(ContentShowView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View clickedView)
	{
		// Goes back while history holds more than the current page. Otherwise the activity closes.
		if (view.historyback.size() > 1) {
			// For example, a history of size 2 holds one earlier page, so back() returns to it; a
			// size of 1 or 0 finishes the activity instead.
			view.back();
		} else
			view.context.finish();
	}
}

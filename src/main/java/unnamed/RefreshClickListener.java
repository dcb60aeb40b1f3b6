/*
 * Click handler for a button that calls the content view's refresh method.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.ContentShowView;

public final class RefreshClickListener
implements View.OnClickListener
{
	private ContentShowView view;

	public RefreshClickListener(ContentShowView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View clickedView)
	{
		this.view.refresh();
	}
}

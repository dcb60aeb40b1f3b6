/*
 * Click handler for a button that calls the content view's forward navigation.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.ContentShowView;

public final class ForwardClickListener
implements View.OnClickListener
{
	private ContentShowView view;

	public ForwardClickListener(ContentShowView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View clickedView)
	{
		this.view.forward();
	}
}

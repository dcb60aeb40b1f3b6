/*
 * Menu item handler that closes the options menu of the content view's activity; returning false
 * leaves the click unconsumed.
 */
package unnamed;

import android.view.MenuItem;

import cn.ralrotra.client3350328.view.ContentShowView;

public final class CloseMenuListener
implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView view;

	public CloseMenuListener(ContentShowView view)
	{
		this.view = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		this.view.context.closeOptionsMenu();
		return false;
	}
}

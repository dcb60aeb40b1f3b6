/*
 * Menu handler that opens the content view's web URL with a VIEW intent, letting the system pick
 * an app; with no URL set it does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.ralrotra.client3350328.view.ContentShowView;

public final class OpenInBrowserListener
implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView view;

	public OpenInBrowserListener(ContentShowView view)
	{
		this.view = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		if (this.view.webUrl != null)
		{
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			intent.setData(Uri.parse(this.view.webUrl));
			this.view.context.startActivity(intent);
		}
		return false;
	}
}

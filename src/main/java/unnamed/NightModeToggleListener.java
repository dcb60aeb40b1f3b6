/*
 * Menu handler that flips the night mode flag in the htmlshow preferences and retitles the item to
 * offer the opposite mode. It then reloads the content from page one on a new thread, where the
 * loader reads the flag again.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.view.ContentShowView;

public final class NightModeToggleListener
implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView view;

	public NightModeToggleListener(ContentShowView view)
	{
		this.view = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		SharedPreferences prefs = this.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		boolean nightMode = prefs.getBoolean("NightMode", false);
		editor.putBoolean("NightMode", !nightMode);
		editor.commit();
		// After switching night mode on, the title offers day mode, and the reverse.
		item.setTitle(!nightMode ? view.context.getString(R.string.str_comment_obdaymode) : 
			view.context.getString(R.string.str_comment_obnightmode));
		view.CurrentPage = 1;
		new Thread(view.loadContent).start();
		return false;
	}
}

/*
 * Menu handler that toggles the NoOptimize preference between 0 and 1 and retitles the item. It
 * then reloads the content from page one on a new thread so the loader sends the new setting.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.view.ContentShowView;

public final class NoOptimizeToggleListener
implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView view;

	public NoOptimizeToggleListener(ContentShowView view)
	{
		this.view = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		SharedPreferences prefs = this.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// Adding one and taking modulo 2 flips it: 0 becomes 1, and 1 becomes 2, which is stored
		// as 0.
		int toggled = 1 + prefs.getInt("NoOptimize", 0);
		editor.putInt("NoOptimize", toggled % 2);
		editor.commit();
		item.setTitle(toggled % 2 == 0 ? view.context.getString(R.string.str_comment_disableoptimize) : view.context.getString(R.string.str_comment_enableoptimize));

		view.CurrentPage = 1;
		new Thread(view.loadContent).start();
		return false;
	}
}

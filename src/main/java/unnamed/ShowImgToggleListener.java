/*
 * Menu handler that toggles the ShowImg preference, retitles the item and reloads the content from
 * page one on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.view.ContentShowView;

public final class ShowImgToggleListener
implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView view;

	public ShowImgToggleListener(ContentShowView view)
	{
		this.view = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		SharedPreferences prefs = this.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// ShowImg defaults to 1, so the first tap stores 0; toggled is 2 then, and the title
		// becomes the images-on text.
		int toggled = 1 + prefs.getInt("ShowImg", 1);
		editor.putInt("ShowImg", toggled % 2);
		editor.commit();
		item.setTitle(toggled % 2 == 0 ? view.context.getString(R.string.str_comment_imgon) : 
			view.context.getString(R.string.str_comment_imgoff));
		view.CurrentPage = 1;
		new Thread(view.loadContent).start();
		return false;
	}
}

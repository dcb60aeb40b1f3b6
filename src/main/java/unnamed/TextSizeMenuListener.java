/*
 * Menu handler that opens a single-choice dialog of small, medium and large text, preselecting the
 * size stored in the htmlshow preferences. It keeps the dialog on the content view. The choice
 * goes to a separate listener that is given this handler.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.view.ContentShowView;

public final class TextSizeMenuListener
implements MenuItem.OnMenuItemClickListener
{
	final ContentShowView view;

	public TextSizeMenuListener(ContentShowView view)
	{
		this.view = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		SharedPreferences prefs = this.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		int textSize = prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
		// Stored sizes are text appearance style ids: small checks entry 0, medium entry 1, and
		// any other value falls back to entry 2, large.
		byte checked = 2;
		if (textSize == android.R.style.TextAppearance_Small)
		{
			checked = 0;
		}
		else
		{
			if (textSize == android.R.style.TextAppearance_Medium) {
				checked = 1;
			}
		}

		view.dialog = new AlertDialog.Builder(view.context).setIcon(R.drawable.ic_launcher).setTitle(R.string.str_comment_txtSizeset).setSingleChoiceItems(new CharSequence[] { view.context.getString(R.string.str_comment_small), view.context.getString(R.string.str_comment_medium), view.context.getString(R.string.str_comment_big) }, checked, new TextSizeChoiceListener(this)).show();
		return false;
	}
}

/*
 * Answers a choice in a dialog built from a load result's actions, either launching one of the
 * actions or retrying the content load on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3350328.view.ContentShowView;

public final class ActionItemClickListener
implements DialogInterface.OnClickListener
{
	private ContentShowView view;
	private LoadResult info;
	private Context context;
	private CharSequence[] items;

	public ActionItemClickListener(ContentShowView view, LoadResult info, Context context, CharSequence[] items)
	{
		this.view = view;
		this.info = info;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// Positions below the action count map to actions. The next position is the retry entry,
		// which works only when retry is allowed.
		if (which < info.actions.size()) {
			ActionLauncher.launch(this.context, (ActionItem)info.actions.get(which), null);
		} else if ((which == info.actions.size()) && (!info.noRetry)) 
			new Thread(view.loadContent).start();
		else {
			CharSequence[] choices = this.items;
		}
	}
}

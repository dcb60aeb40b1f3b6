/*
 * Reacts to a choice in a dialog whose options are indexed against a load result's actions,
 * running the chosen action or reloading the grid.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3350328.view.CListGridView;

public final class ItemDialogClickListener implements DialogInterface.OnClickListener
{
	private CListGridView gridView;
	private LoadResult result;
	private Context context;
	private CharSequence[] items;

	public ItemDialogClickListener(CListGridView gridView, LoadResult result, Context context, CharSequence[] items)
	{
		this.gridView = gridView;
		this.result = result;
		this.context = context;
		this.items = items;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// Indices below the action count run that action. The index just after them reloads the
		// grid on a new thread unless the result sets noRetry. Any other index does nothing.
		if (which < this.result.actions.size())
		{
			PlaybackHelper.doAction(this.context, (ActionItem)this.result.actions
					.get(which), null);
		}
		else if ((which == this.result.actions.size()) && (!this.result.noRetry))
		{
			new Thread(CListGridView.getLoadRunnable(this.gridView)).start();
		}
		else
		{
			CharSequence[] items = this.items;
		}
	}
}

/*
 * Runnable that starts the given list view's loading whenever it runs.
 */
package unnamed;

import cn.ralrotra.client3350328.view.MListView;

public final class ListRefreshRunnable
implements Runnable
{
	private MListView listView;

	public ListRefreshRunnable(MListView listView)
	{
		this.listView = listView;
	}

	@Override
	public final void run()
	{
		MListView.startLoading(this.listView);
	}
}

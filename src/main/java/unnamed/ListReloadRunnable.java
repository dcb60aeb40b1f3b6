/*
 * Runnable that starts the list view's loading when run, the same call the refresh runnable makes.
 */
package unnamed;

import cn.ralrotra.client3350328.view.MListView;

public final class ListReloadRunnable
implements Runnable
{
	private MListView listView;

	public ListReloadRunnable(MListView listView)
	{
		this.listView = listView;
	}

	@Override
	public final void run()
	{
		MListView.startLoading(this.listView);
	}
}

/*
 * Applies a loaded page of results to a list view. Later pages are appended to its items and page
 * one replaces them. Then the adapter is created on first use, or else it is pointed at the items
 * and told to redraw.
 */
package unnamed;

import cn.ralrotra.client3350328.view.MListView;

public final class ListDataUpdater
implements Runnable
{
	private MListView listView;

	public ListDataUpdater(MListView listView)
	{
		this.listView = listView;
	}

	@Override
	public final void run()
	{
		if (MListView.getCurrentPage(this.listView) > 1)
		{
			MListView.getItems(this.listView).addAll(MListView.getResult(this.listView).items);
		} else 
		MListView.setItems(this.listView, MListView.getResult(this.listView).items);
		if (MListView.getAdapter(this.listView) == null)
		{
			MListView.setAdapter(this.listView, new MListViewAdapter(this.listView, MListView.getActivity(this.listView), MListView.getAdapterConfig(this.listView), MListView.getItems(this.listView)));
			MListView.getListView(this.listView).setAdapter(MListView.getAdapter(this.listView));
		}
		else
		{
			// Reassigned because page one replaces the list object instead of filling it.
			MListView.getAdapter(this.listView).items = MListView.getItems(this.listView);
			MListView.getAdapter(this.listView).notifyDataSetChanged();
		}
	}
}

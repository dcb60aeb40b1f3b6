/*
 * Applies a finished page load to the grid view. On a refresh it clears both stored lists, then
 * shows or updates the header, appends the result's image items (or, when there are none, its
 * entries) and binds the matching adapter. Page one gets a new adapter; later pages hand the grown
 * list to the current adapter and notify it. It then clears the loading flag, passes the result to
 * the activity and dismisses the progress dialog.
 */
package unnamed;

import cn.ralrotra.client3350328.view.CListGridView;

import java.util.ArrayList;

public final class GridDataUpdater implements Runnable
{
	private CListGridView gridView;
	public GridDataUpdater(CListGridView gridView)
	{
		this.gridView = gridView;
	}
	
	public final void run()
	{
		if (CListGridView.isRefresh(this.gridView))
		{
			CListGridView.getImageItems(this.gridView).clear();
			CListGridView.getImageEntries(this.gridView).clear();
		}
		// With data already stored the header is updated in place; an empty grid, including one
		// just cleared by a refresh, has the header shown fresh.
		if ((CListGridView.getImageItems(this.gridView).size() > 0) || (CListGridView.getImageEntries(this.gridView).size() > 0))
		{
			CListGridView.updateHeader(this.gridView, CListGridView.getResult(this.gridView).header);
		}
		else
		{
			this.gridView.showHeader(CListGridView.getResult(this.gridView).header);
		}
		// Items take priority: entries are used only when the result has no items, and a result
		// with neither leaves the current adapter as it is.
		if (CListGridView.getResult(this.gridView).items.size() > 0)
		{			
			for (ImageItem item : (ArrayList<ImageItem>) CListGridView.getResult(this.gridView).items)
			{
				CListGridView.getImageItems(this.gridView).add(item);
			}
			if (CListGridView.getPage(this.gridView) > 1)
			{
				try
				{
					// A failed cast or update is ignored; the new items remain appended to the
					// grid's list either way.
					GridItemAdapter adapter = (GridItemAdapter)CListGridView.getGridView(this.gridView).getAdapter();
					adapter.items = CListGridView.getImageItems(this.gridView);
					adapter.notifyDataSetChanged();
				}
				catch (Exception e)
				{
					
				}
			}
			else
			{
				CListGridView.getGridView(this.gridView).setAdapter(new GridItemAdapter(this.gridView, CListGridView.getActivity(this.gridView)));
			}			
		}
		else if (CListGridView.getResult(this.gridView).entries.size() > 0)
		{
			for (ImageEntry item : (ArrayList<ImageEntry>) CListGridView.getResult(this.gridView).entries)
			{
				CListGridView.getImageEntries(this.gridView).add(item);
			}
			if (CListGridView.getPage(this.gridView) > 1)
			{
				try
				{
					CardAdapter adapter = (CardAdapter)CListGridView.getGridView(this.gridView).getAdapter();
					adapter.items = CListGridView.getImageEntries(this.gridView);
					adapter.notifyDataSetChanged();
				}
				catch (Exception e)
				{
					
				}
			}
			else
			{
				CListGridView.getGridView(this.gridView).setAdapter(new CardAdapter(this.gridView, CListGridView.getActivity(this.gridView)));
			}			
		}
		// Runs for every result, including one with no items or entries.
		CListGridView.setLoading(this.gridView, false);
		CListGridView.getActivity(this.gridView).onDataLoaded(CListGridView.getResult(this.gridView));		

		CListGridView.getProgressDialog(this.gridView).dismiss();
	}
}

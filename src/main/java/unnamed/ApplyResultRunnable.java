/*
 * Posted to the grid view's handler by GridLoadTask when a page load returns a failed status; it
 * shows the grid's status dialog for that status in the grid's activity.
 */
package unnamed;

import cn.ralrotra.client3350328.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class ApplyResultRunnable implements Runnable
{
	private GridLoadTask owner;
	private LoadResult info;
	private String text;

	ApplyResultRunnable(GridLoadTask owner, LoadResult info, String text)
	{
		this.owner = owner;
		this.info = info;
		this.text = text;
	}

	public final void run()
	{
		this.owner.gridView.showStatusDialog(CListGridView.getActivity(this.owner.gridView), this.info);
		
		ArrayList rows = new ArrayList();
		HashMap row = new HashMap();
		row.put("text", this.text);
		rows.add(row);
	}
}

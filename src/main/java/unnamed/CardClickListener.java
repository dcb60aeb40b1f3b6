/*
 * Reloads the grid from its first page with the tapped entry's action parameter. It resets the
 * page, marks the load as a refresh so GridDataUpdater clears the stored lists, shows the progress
 * dialog and starts the grid's load runnable on a new thread. Page, parameter and refresh flag are
 * all set before the thread starts, so the load sees them.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.CListGridView;

final class CardClickListener
  implements View.OnClickListener
{
  private ImageEntry item;
  private CardAdapter owner;

  CardClickListener(CardAdapter owner, ImageEntry item)
  {
    this.owner = owner;
    this.item = item;
  }

  public final void onClick(View v)
  {
    CListGridView.setPage(this.owner.gridView, 1);
    CListGridView.getRequestParams(this.owner.gridView).actionParam = this.item.actionParam;
	CListGridView.setRefresh(this.owner.gridView, true);
    CListGridView.getProgressDialog(this.owner.gridView).show();        
	new Thread(CListGridView.getLoadRunnable(this.owner.gridView)).start();
  }
}

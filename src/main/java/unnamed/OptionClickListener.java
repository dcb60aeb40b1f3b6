/*
 * Stores the tapped option's action as the grid view's selected action, then asks the grid to
 * apply it; the selection is set first so it is in place when applySelectedAction runs.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.CListGridView;

final class OptionClickListener
  implements View.OnClickListener
{
  private ActionItem item;
  private GridOptionListAdapter owner;

  OptionClickListener(GridOptionListAdapter owner, ActionItem item)
  {
    this.owner = owner;
    this.item = item;
  }

  public final void onClick(View view)
  {
    CListGridView.setSelectedAction(this.owner.gridView, this.item);
    CListGridView.applySelectedAction(this.owner.gridView);
  }
}

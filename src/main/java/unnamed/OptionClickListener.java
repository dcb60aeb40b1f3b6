package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.CListGridView;

final class OptionClickListener
  implements View.OnClickListener
{
  private ActionItem item;
  private GridOptionListAdapter owner;

  OptionClickListener(GridOptionListAdapter paramOptionListAdapter2, ActionItem paramActionItem)
  {
    this.owner = paramOptionListAdapter2;
    this.item = paramActionItem;
  }

  public final void onClick(View paramView)
  {
    // Records the tapped action as the selection, then calls applySelectedAction on the grid view.
    CListGridView.setSelectedAction(this.owner.gridView, this.item);
    CListGridView.applySelectedAction(this.owner.gridView);
  }
}

/*
 * Selection listener that paints the selected grid cell with cell_selected and returns the
 * previously selected cell to its earlier color, so only one cell is highlighted at a time.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3350328.view.CListGridView;

public final class ItemSelectionHighlighter
  implements AdapterView.OnItemSelectedListener
{
  private CListGridView view;
  private int defaultColor;
  /**
   * Holds the last highlighted view; it is null until the first selection.
   */
  private View selectedView;

  public ItemSelectionHighlighter(CListGridView view)
  {
    this.view = view;
    // Starts at 0 and becomes cell_normal after the first selection.
    this.defaultColor = 0;
    this.selectedView = null;
  }

  @Override
  public final void onItemSelected(AdapterView parent, View selectedView, int position, long id)
  {
    try
    {
      // The old cell is reset before the new one is stored.
      if (this.selectedView != null)
        this.selectedView.setBackgroundColor(this.defaultColor);
      this.defaultColor = this.view.getResources().getColor(R.color.cell_normal);
      this.selectedView = selectedView;
      this.selectedView.setBackgroundColor(this.selectedView.getResources().getColor(R.color.cell_selected));
      return;
    }
    catch (Exception e)
    {
    }
  }

  @Override
  public final void onNothingSelected(AdapterView parent)
  {
    // Clearing the selection restores the last cell's color but keeps the reference to it.
    if (this.selectedView != null)
      this.selectedView.setBackgroundColor(this.defaultColor);
  }
}

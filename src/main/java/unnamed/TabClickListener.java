/*
 * Click handler for one tab. It first makes its ActionItem the view's current tab and then calls
 * reloadTab on the view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.CListGridImgTxtView;

final class TabClickListener
  implements View.OnClickListener
{
  private TabAdapter adapter;
  private ActionItem tab;

  TabClickListener(TabAdapter adapter, ActionItem tab)
  {
    this.adapter = adapter;
    this.tab = tab;
  }

  @Override
  public final void onClick(View v)
  {
    CListGridImgTxtView.setCurrentTab(this.adapter.view, this.tab);
    CListGridImgTxtView.reloadTab(this.adapter.view);
  }
}

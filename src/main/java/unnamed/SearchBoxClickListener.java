package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopAroundView;

public final class SearchBoxClickListener
  implements View.OnClickListener
{
  private WeShopAroundView aroundView;

  public SearchBoxClickListener(WeShopAroundView view)
  {
    this.aroundView = view;
  }

  /**
   * A tap switches the box to editing: cursor shown, hint removed, search icon hidden.
   */
  @Override
  public final void onClick(View view)
  {
    WeShopAroundView.getSearchInput(this.aroundView).setCursorVisible(true);
    WeShopAroundView.getSearchInput(this.aroundView).setHint(null);
    WeShopAroundView.getSearchIcon(this.aroundView).setVisibility(View.GONE);
  }
}

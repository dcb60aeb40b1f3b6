/*
 * Reacts to scrolling of the shop list: it returns the search box to its idle look and starts the
 * next page load when the last row comes into view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopAroundView;

public final class AroundScrollListener
  implements ScrollListener
{
  private WeShopAroundView aroundView;

  public AroundScrollListener(WeShopAroundView view)
  {
    this.aroundView = view;
  }

  @Override
  public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    Api.debug("ZhuiDebug", "listener.getScrollState()" + WeShopAroundView.getListConfig(this.aroundView).getScrollState());
    // A scroll state above zero means the list is moving; an empty search box then gets its hint
    // and icon back.
    if (WeShopAroundView.getListConfig(this.aroundView).getScrollState() > 0)
    {
      WeShopAroundView.getSearchInput(this.aroundView).setCursorVisible(false);
      if (WeShopAroundView.getSearchInput(this.aroundView).getText().toString().equals(""))
      {
        WeShopAroundView.getSearchInput(this.aroundView).setHint(R.string.around_search_hint);
        WeShopAroundView.getSearchIcon(this.aroundView).setVisibility(View.VISIBLE);
      }
    }
    // Example: 10 rows, 6 visible, first visible 4 gives 4 + 6 = 10, so the end is reached; a list
    // that fits on one screen never loads more.
    if (visibleItemCount < totalItemCount)
      if (firstVisibleItem + visibleItemCount == totalItemCount)
        if (firstVisibleItem != WeShopAroundView.getLoadedPosition(this.aroundView))
        {
          // The position is recorded before the page and loading checks, so more callbacks at the
          // same position start no further load.
          WeShopAroundView.setLoadedPosition(this.aroundView, firstVisibleItem);
          if (WeShopAroundView.getPage(this.aroundView) < WeShopAroundView.getPageCount(this.aroundView))
            if (!WeShopAroundView.isLoading(this.aroundView))
            {
              WeShopAroundView.setRefresh(this.aroundView, false);
              WeShopAroundView.nextPage(this.aroundView);
              new Thread(WeShopAroundView.getLoadTask(this.aroundView)).start();
            }
        }
  }
}

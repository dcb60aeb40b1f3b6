package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.CListView;

public final class ScrollLoadListener
  implements ScrollListener
{
  private CListView listView;

  public ScrollLoadListener(CListView listView)
  {
    this.listView = listView;
  }

  // Loads the next page once the list is scrolled to its last item
  @Override
  public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // With first 15, visible 5 and total 20, the last row is showing. A list that fits on screen
    // never triggers, and the same first row never triggers twice.
    if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != CListView.getLastFirstVisible(this.listView)))
    {
      CListView.setLastFirstVisible(this.listView, firstVisibleItem);
      // Loads only while pages remain and no load runs; the footer shows.
      if ((CListView.getPage(this.listView) < CListView.getPageCount(this.listView)) && (!CListView.isLoading(this.listView)))
      {
        CListView.setRefresh(this.listView, false);
        CListView.prepareNextPage(this.listView);
		CListView.getFooterView(this.listView).setVisibility(View.VISIBLE);
		new Thread(CListView.getLoadRunnable(this.listView)).start();
      }
    }
  }
}

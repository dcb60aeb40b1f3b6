package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client3350328.view.CListGridView;

public final class EndlessScrollListener
  implements AbsListView.OnScrollListener
{
  private CListGridView view;

  public EndlessScrollListener(CListGridView view)
  {
    this.view = view;
  }

  /**
   * Three checks: visibleItemCount < totalItemCount skips lists that fit on screen, and the last-index check
   * allows one request per arrival at the end.
   */
  @Override
  public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // Load the next page once the last item becomes visible
    if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != CListGridView.getLastVisibleIndex(this.view)))
    {
      // Recorded before the page check, so an end with no more pages is not rechecked on every
      // scroll event.
      CListGridView.setLastVisibleIndex(this.view, firstVisibleItem);
      // Stops at the page count and while a fetch is running.
      if ((CListGridView.getPage(this.view) < CListGridView.getPageCount(this.view)) && (!CListGridView.isLoading(this.view)))
      {
        CListGridView.setReload(this.view, false);
        CListGridView.nextPage(this.view);
        CListGridView.getProgressDialog(this.view).show();
        new Thread(CListGridView.getFetchTask(this.view)).start();
      }
    }
  }

  @Override
  public final void onScrollStateChanged(AbsListView listView, int scrollState)
  {
  }
}

package unnamed;

import cn.ralrotra.client3350328.view.WeShopAroundView;

/**
 * Fetches one page of 10 nearby shops for the current category and keyword, appending them to the
 * shared shops list.
 */
public final class AroundShopsLoader
  implements Runnable
{
  private WeShopAroundView aroundView;

  public AroundShopsLoader(WeShopAroundView view)
  {
    this.aroundView = view;
  }

  @Override
  public final void run()
  {
    // Set before the request so the scroll listener does not start a second load.
    WeShopAroundView.setLoading(this.aroundView, true);
    try
    {
      // Without a category, id 0 is sent.
      if (WeShopAroundView.getCategory(this.aroundView) != null)
      {
        String actionUrl = WeShopAroundView.getAction(this.aroundView).url;
        WeShopAroundView.setShopResult(this.aroundView, Api.fetchAroundShops(WeShopAroundView.getActivity(this.aroundView), WeShopAroundView.getCategory(this.aroundView).id, WeShopAroundView.getKeyword(this.aroundView), WeShopAroundView.getPage(this.aroundView), 10));
      }
      else
      {
        String actionUrl = WeShopAroundView.getAction(this.aroundView).url;
        WeShopAroundView.setShopResult(this.aroundView, Api.fetchAroundShops(WeShopAroundView.getActivity(this.aroundView), 0, WeShopAroundView.getKeyword(this.aroundView), WeShopAroundView.getPage(this.aroundView), 10));
      }
      if (WeShopAroundView.getShopResult(this.aroundView).status.success)
      {
        // Assumes paging is present on success; a missing value throws, its message shows as
        // in the catch below, and onShopsLoaded is skipped.
        WeShopAroundView.setPage(this.aroundView, WeShopAroundView.getShopResult(this.aroundView).paging.pageIndex);
        WeShopAroundView.setPageCount(this.aroundView, WeShopAroundView.getShopResult(this.aroundView).paging.pageCount);
        if ((WeShopAroundView.getShopResult(this.aroundView) != null) && (WeShopAroundView.getShopResult(this.aroundView).shops.size() > 0))
        {
          // Items are appended, not replaced, on the UI thread, before the UI step below tells the
          // list. Callers clear the list and set page 1 for a new query.
          final AroundShopResult loaded = WeShopAroundView.getShopResult(this.aroundView);
          WeShopAroundView.getActivity(this.aroundView).runOnUiThread(new Runnable() {
            public void run() {
              for (int i = 0, j = loaded.shops.size(); i < j; ++i)
                WeShopAroundView.getShops(aroundView).add(loaded.shops.get(i));
            }
          });
        }
      }
      // Also reached when the status is a failure, so the UI step can show the error message.
      WeShopAroundView.onShopsLoaded(this.aroundView);
    }
    catch (final Exception e)
    {
      e.printStackTrace();
      // The error shows as a failed status does, which also ends the loading.
      WeShopAroundView.getActivity(this.aroundView).runOnUiThread(new Runnable() {
        public void run() {
          WeShopAroundView.showError(aroundView, WeShopAroundView.getActivity(aroundView), e.getMessage());
        }
      });
    }
  }
}

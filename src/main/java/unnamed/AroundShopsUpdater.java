/*
 * Applies the latest shop result to the screen. On success it updates paging, attaches or
 * refreshes the adapter, shows the result's info and clears the loading flag; on failure it shows
 * the status message.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopAroundView;

public final class AroundShopsUpdater
  implements Runnable
{
  private WeShopAroundView aroundView;

  public AroundShopsUpdater(WeShopAroundView view)
  {
    aroundView = view;
  }

  @Override
  public final void run()
  {
    Api.debug("ZhuiDebug", "aroundShops.size()=" + WeShopAroundView.getShops(aroundView).size());
    if (WeShopAroundView.getShopResult(aroundView).status.success)
    {
      // Paging is optional here; without it, page and page count keep their values.
      if (WeShopAroundView.getShopResult(aroundView).paging != null)
      {
        WeShopAroundView.setPage(aroundView, WeShopAroundView.getShopResult(aroundView).paging.pageIndex);
        WeShopAroundView.setPageCount(aroundView, WeShopAroundView.getShopResult(aroundView).paging.pageCount);
      }
      // The adapter is made once, over the shared shop list, so later results only need a data
      // change notice.
      if (WeShopAroundView.getShopAdapter(aroundView) == null)
      {
        WeShopAroundView.setShopAdapter(aroundView, new AroundShopAdapter(aroundView, WeShopAroundView.getActivity(aroundView), WeShopAroundView.getListConfig(aroundView), WeShopAroundView.getShops(aroundView), WeShopAroundView.getShopList(aroundView)));
        WeShopAroundView.getShopList(aroundView).setAdapter(WeShopAroundView.getShopAdapter(aroundView));
      }
      else
      {
        WeShopAroundView.getShopAdapter(aroundView).notifyDataSetChanged();
      }
      WeShopAroundView.getActivity(aroundView).showInfo(WeShopAroundView.getShopResult(aroundView).info);
      WeShopAroundView.setLoading(aroundView, false);
    }
    else
    {
      WeShopAroundView.showError(aroundView, WeShopAroundView.getActivity(aroundView), WeShopAroundView.getShopResult(aroundView).status.message);
    }
  }
}

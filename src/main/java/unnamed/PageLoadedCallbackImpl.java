/*
 * When the page has loaded, asks the WeiboDetailPageView to load its page with the view's own
 * activity, via static accessors.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeiboDetailPageView;

public final class PageLoadedCallbackImpl
  implements LoadCallback
{
  private WeiboDetailPageView view;
  public PageLoadedCallbackImpl(WeiboDetailPageView view)
  {
this.view=view;
  }

  @Override
  public final void onPageLoaded()
  {
    WeiboDetailPageView.loadPage(this.view, WeiboDetailPageView.getActivity(this.view));
  }
}

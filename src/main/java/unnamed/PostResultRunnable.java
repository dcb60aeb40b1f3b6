/*
 * Posted by HtmlLoadRunnable on a failed status, it passes that load result and the view's
 * activity to the view's handleFailure.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeiboDetailPageView;

final class PostResultRunnable
  implements Runnable
{
  PostResultRunnable(HtmlLoadRunnable parent, LoadResult result)
  {
    this.parent = parent;
    this.result = result;
  }

  private HtmlLoadRunnable parent;
  private LoadResult result;
  @Override
  public final void run()
  {
   this.parent.view.handleFailure(WeiboDetailPageView.getActivity(this.parent.view), this.result);
  }
}

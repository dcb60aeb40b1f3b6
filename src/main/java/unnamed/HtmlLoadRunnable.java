/*
 * Loads a detail page for a WeiboDetailPageView, guarded by the view's loading flag so a run that
 * finds it set does nothing. It sends an ApiClient request built from the view's request item and
 * stores the result on the view. A failed status goes to PostResultRunnable and an exception to
 * PostErrorRunnable, both posted to the view's handler; success shows the detail content.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeiboDetailPageView;

public final class HtmlLoadRunnable
  implements Runnable
{
	  /**
	   * Package-visible so PostResultRunnable can reach the view through its parent.
	   */
	  final WeiboDetailPageView view;
	public HtmlLoadRunnable(WeiboDetailPageView view){
		this.view=view;
	}
  @Override
  public final void run()
  {
    if (!WeiboDetailPageView.isLoading(this.view))
    {
      // The flag is set before the request so later runs skip while this one is in flight.
      WeiboDetailPageView.setLoading(this.view, true);
      ApiClient.debug("ZhuiDebug", "StartLoadingHtml");
      try
      {
        WeiboDetailPageView.setResult(this.view, ApiClient.request(
        		WeiboDetailPageView.getActivity(this.view), 
        		WeiboDetailPageView.getRequestItem(this.view).url, 
        		WeiboDetailPageView.getRequestItem(this.view).title, 
        		"", 
        		WeiboDetailPageView.getRequestItem(this.view).query, 
        		1, 
        		0, 
        		"", 
        		"", 
        		200, 
        		WeiboDetailPageView.getRequestItem(this.view), 
        		true));
        ApiClient.debug("ZhuiDebug", "EndLoadingHtml");
        if (!WeiboDetailPageView.getResult(this.view).status.success)
        {
          LoadResult loadResult = WeiboDetailPageView.getResult(this.view).status;
          WeiboDetailPageView.getHandler(this.view).post(
        		  new PostResultRunnable(this, loadResult));
          return;
        }
        WeiboDetailPageView.showPage(this.view, WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getResult(this.view).detail.content);
        WeiboDetailPageView.setLoading(this.view, false);
        
        // The failed-status branch returns before this point, so only success and exceptions clear
        // the flag and dismiss the dialog here.
        WeiboDetailPageView.getProgressDialog(this.view).dismiss();
        return;
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
        WeiboDetailPageView.setLoading(this.view, false);
        WeiboDetailPageView.getProgressDialog(this.view).dismiss();
        WeiboDetailPageView.getHandler(this.view).post(
        	new PostErrorRunnable(this, ex));
        return;
      }
    }
  }
}

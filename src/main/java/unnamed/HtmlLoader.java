/*
 * Runnable that feeds the content view's generated HTML into its web view as UTF-8 text with an
 * empty base URL, blocking network images first; any exception is ignored.
 */
package unnamed;

import cn.ralrotra.client3350328.view.ContentShowView;

public final class HtmlLoader
implements Runnable
{
	private ContentShowView view;

	public HtmlLoader(ContentShowView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		try
		{
			this.view.webView.getSettings().setBlockNetworkImage(true);
			ApiClient.log("AppDebug", "ReadyLoadData");
			this.view.webView.loadDataWithBaseURL("", this.view.getHtml(), "text/html", "utf-8", "");
			ApiClient.log("AppDebug", "StartLoadData");
		}
		catch (Exception exception) {
		}
	}
}

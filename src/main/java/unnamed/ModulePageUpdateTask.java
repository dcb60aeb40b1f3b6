/*
 * Renders loaded module page data either as HTML in the web view or as native content, hiding the
 * other one. The HTML path loads with the app's base URL so relative links resolve. The native
 * path applies the background color and image, binds the module layout and clears the loading
 * flag. The web path leaves clearing the flag to the web client's onPageFinished. Both paths end
 * the refresh state.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.ModulePageView;

/**
 * 模块页面更新任务
 * 
 * 
 */
public final class ModulePageUpdateTask implements Runnable
{
	private ModulePageView view;

	public ModulePageUpdateTask(ModulePageView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		if (!ModulePageView.getPageData(view).html.equals(""))
		{
			ModulePageView.getContentView(view).setVisibility(View.GONE);
			ModulePageView.getWebView(view).setVisibility(View.VISIBLE);
			ModulePageView.getWebView(view).loadDataWithBaseURL(
					UrlConfig.getBaseUrl(ModulePageView.getHostActivity(view), ""),
					ModulePageView.getPageData(view).html, "text/html", "utf-8", "");
		}
		else
		{
			ModulePageView.getWebView(view).setVisibility(View.GONE);
			ModulePageView.getContentView(view).setVisibility(View.VISIBLE);
			// A color of 0 counts as unset, so a fully transparent color cannot be applied.
			if (ModulePageView.getPageData(view).backgroundColor != 0)
				ModulePageView.getContentView(view).setBackgroundColor(
						ModulePageView.getPageData(view).backgroundColor);
			if (ModulePageView.getPageData(view).backgroundImage != null
					&& !ModulePageView.getPageData(view).backgroundImage.equals(""))
			{
				new ImageLoadTask(
						ModulePageView.getHostActivity(view),
						ModulePageView.getContentView(view),
						ModulePageView.getPageData(view).backgroundImage).execute();
			}
			ModulePageView.getModuleLayout(view).bind(ModulePageView.getPageData(view),
					ModulePageView.getHostActivity(view));
			ModulePageView.setLoading(view, false);
		}
		ModulePageView.finishRefresh(view);
	}
}

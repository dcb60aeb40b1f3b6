/*
 * Loads one page of module data on a worker thread and stores it on the module page view. A
 * loading flag stops a second run while one is in progress. An unsuccessful result is posted to
 * the result handler for a message. An exception clears the flag, closes the progress dialog and
 * posts a retry-or-exit dialog.
 */
package unnamed;

import cn.ralrotra.client3350328.view.ModulePageView;

/**
 * 模块页面加载任务
 * 
 * 
 */
public final class ModulePageLoadTask implements Runnable
{
	final ModulePageView	view;

	public ModulePageLoadTask(ModulePageView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		try
		{
			if (!ModulePageView.isLoading(view))
			{
				ModulePageView.setLoading(view, true);
				// 加载模块页面数据
				ModulePageView.setPageData(view, ApiClient.loadModulePage(ModulePageView.getHostActivity(view),
						ModulePageView.getModuleId(view), ModulePageView.getPageNumber(view)));
				if (!ModulePageView.getPageData(view).result.success)
				{
					LoadResult result = ModulePageView.getPageData(view).result;
					ModulePageView.getResultHandler(view)
							.post(new ModulePageResultPoster(this, result));
				}
				else
				{
					ModulePageView.showPage(view);
					// 关闭载入提示框
					ModulePageView.getProgressDialog(view).dismiss();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ModulePageView.setLoading(view, false);
			// 关闭载入提示框
			ModulePageView.getProgressDialog(view).dismiss();
			ModulePageView.getErrorHandler(view).post(new ModulePageErrorDialog(this, e));
		}
	}
}

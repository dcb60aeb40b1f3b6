/*
 * Posted by the module page load task when a result is unsuccessful; it shows that result through
 * the view's result dialog on the host activity.
 */
package unnamed;

import cn.ralrotra.client3350328.view.ModulePageView;

/**
 * 模块结果发送器
 * 
 * 
 */
final class ModulePageResultPoster implements Runnable
{
	private ModulePageLoadTask loader;
	private LoadResult result;

	ModulePageResultPoster(ModulePageLoadTask loader, LoadResult result)
	{
		this.loader = loader;
		this.result = result;
	}

	@Override
	public final void run()
	{
		loader.view.showResultDialog(ModulePageView.getHostActivity(loader.view), result);
	}
}

/*
 * Pull-to-refresh callback for the module page; it ends the refresh through the view's
 * finishRefresh.
 */
package unnamed;

import cn.ralrotra.client3350328.view.ModulePageView;

/**
 * 模块页面刷新回调
 * 
 * 
 */
public final class ModulePageRefreshCallback implements RefreshCallback
{
	private ModulePageView view;

	public ModulePageRefreshCallback(ModulePageView view)
	{
		this.view = view;
	}

	@Override
	public final void onRefresh()
	{
		ModulePageView.finishRefresh(view);
	}
}

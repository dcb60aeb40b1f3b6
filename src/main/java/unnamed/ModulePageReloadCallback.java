/*
 * Load callback for the module page that reloads it through the view's static reload.
 */
package unnamed;

import cn.ralrotra.client3350328.view.ModulePageView;

/**
 * 模块页面重新加载回调
 * 
 * 
 */
public final class ModulePageReloadCallback implements LoadCallback
{
	private ModulePageView view;

	public ModulePageReloadCallback(ModulePageView view)
	{
		this.view = view;
	}

	@Override
	public final void onLoad()
	{
		ModulePageView.reload(view);
	}
}

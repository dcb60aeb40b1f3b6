/*
 * Retry callback for the module page; like the reload callback, it calls the view's reload.
 */
package unnamed;

import cn.ralrotra.client3350328.view.ModulePageView;

/**
 * 模块页面重试加载回调
 * 
 * 
 */
public final class ModulePageRetryCallback implements LoadCallback
{
	private ModulePageView view;

	public ModulePageRetryCallback(ModulePageView view)
	{
		this.view = view;
	}

	@Override
	public final void onLoad()
	{
		ModulePageView.reload(view);
	}
}

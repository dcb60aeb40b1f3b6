/*
 * Cancels the detail page's load task and extra task on request, each only when it is non-null,
 * passing true to each cancel call.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

public final class TaskCancelHandler implements Cancellable
{
	private WeShopDetailPageView view;
	
	public TaskCancelHandler( WeShopDetailPageView view ) 
	{
		this.view = view;
	}
	
	@Override
	public final void cancelTasks()
	{
		if (WeShopDetailPageView.getLoadTask(this.view) != null)
		{
			WeShopDetailPageView.getLoadTask(this.view).cancel(true);
		}
		if (WeShopDetailPageView.getExtraTask(this.view) != null)
		{
			WeShopDetailPageView.getExtraTask(this.view).cancel(true);
		}
	}
}

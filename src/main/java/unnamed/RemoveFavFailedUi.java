/*
 * Runs on the detail page's handler after a failed favorite removal and shows the server's status
 * message through the page's message helper.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

final class RemoveFavFailedUi implements Runnable
{
	private FavResult result;
	private FavToggleTask task;
	
	RemoveFavFailedUi(FavToggleTask task, FavResult result) 
	{
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run() 
	{
		WeShopDetailPageView.showMessage(this.task.owner.view, WeShopDetailPageView.getBaseActivity(this.task.owner.view), this.result.status.message);
	}
}

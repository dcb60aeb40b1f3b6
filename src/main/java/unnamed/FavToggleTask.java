/*
 * Runs off the UI thread to add or remove the current item as a favorite, depending on its
 * favorited flag. It adjusts the local favCount by the outcome, then posts one of four UI
 * runnables to the page's handler. Each of those reaches the page through owner.view. An exception
 * dismisses the loading dialog and posts a toast with the exception message.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

final class FavToggleTask implements Runnable
{
	/**
	 * The click listener that started this task; the posted runnables read owner.view from it.
	 */
	final FavClickListener owner;
	
	FavToggleTask(FavClickListener owner) 
	{
		this.owner = owner;
	}
	
	@Override
	public final void run()
	{
		try 
		{
			FavResult favResult;
			if (WeShopDetailPageView.getDetailResult(this.owner.view).item.favorited)
			{
				favResult = ApiClient.removeFavorite(WeShopDetailPageView.getBaseActivity(this.owner.view), WeShopDetailPageView.getDetailResult(this.owner.view).item.itemId, WeShopDetailPageView.getDetailResult(this.owner.view).item.gid);
				// favCount changes locally only when the removal succeeded. The success runnable
				// then redraws the count.
				WeShopDetailPageView.getDetailResult(this.owner.view).item.favCount = ((favResult.status.success ? -1 : 0) + WeShopDetailPageView.getDetailResult(this.owner.view).item.favCount);
				
				if (!favResult.status.success)
				{
					WeShopDetailPageView.getHandler(this.owner.view).post(new RemoveFavFailedUi(this, favResult));
				}
				else 
				{
					WeShopDetailPageView.getHandler(this.owner.view).post(new RemoveFavSucceededUi(this, favResult));
				}
			}
			else 
			{
				// Adding builds its request URL here, with ItemId, gid and the common parameters,
				// rather than going through ApiClient.
				favResult = new FavResult(HttpClient.request(WeShopDetailPageView.getBaseActivity(this.owner.view), UrlConfig.getServerUrl(WeShopDetailPageView.getBaseActivity(this.owner.view), "") + "/weshop/item/WsUserFavAdd." + UrlConfig.pageExtension + "?ItemId=" + WeShopDetailPageView.getDetailResult(this.owner.view).item.itemId + "&gid=" + WeShopDetailPageView.getDetailResult(this.owner.view).item.gid + UrlConfig.getCommonParams(WeShopDetailPageView.getBaseActivity(this.owner.view)), 0, true, false));
				// The count changes before posting, so AddFavSucceededUi sees the new value; for
				// example, 6 becomes 7 and the more button shows.
				WeShopDetailPageView.getDetailResult(this.owner.view).item.favCount += favResult.status.success ? 1 : 0;
				
				if (!favResult.status.success) 
				{
					WeShopDetailPageView.getHandler(this.owner.view).post(new AddFavFailedUi(this, favResult));
				}
				else 
				{
					WeShopDetailPageView.getHandler(this.owner.view).post(new AddFavSucceededUi(this, favResult));
				}
			}
			
			// Dismissed from this worker thread on both paths. An exception skips the posted UI
			// update and shows its message.
			WeShopDetailPageView.getLoadingDialog(this.owner.view).dismiss();
		} 
		catch (final Exception e)
		{
			WeShopDetailPageView.getLoadingDialog(this.owner.view).dismiss();
			e.printStackTrace();
			WeShopDetailPageView.getHandler(this.owner.view).post(new Runnable() {
				public void run() {
					Toast.makeText(WeShopDetailPageView.getBaseActivity(owner.view), e.getMessage(), Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}

/*
 * Applies a successful favorite removal on the page's handler. It redraws the count, switches the
 * icon off and clears the favorited flag. It then removes the entry matching the returned favItem
 * and rebuilds or hides the favorite-user list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

final class RemoveFavSucceededUi implements Runnable
{
	private FavResult result;
	private FavToggleTask task;
	
	RemoveFavSucceededUi(FavToggleTask task, FavResult result) 
	{
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run()
	{
		WeShopDetailPageView.refreshFavCount(this.task.owner.view);
		WeShopDetailPageView.getFavIcon(this.task.owner.view).setImageResource(R.drawable.fav_off);
		WeShopDetailPageView.getDetailResult(this.task.owner.view).item.favorited = false;
		// Scans from the end and removes only the first match on result.favItem.id; with no match
		// the list is unchanged.
		for (int x = -1 + WeShopDetailPageView.getDetailResult(this.task.owner.view).item.favUsers.size() ; x >= 0; x--)
		{
			if (WeShopDetailPageView.getDetailResult(this.task.owner.view).item.favUsers.get(x).id == this.result.favItem.id)
			{
				WeShopDetailPageView.getDetailResult(this.task.owner.view).item.favUsers.remove(x);
				break;
			}
		}
		
		// FavToggleTask has already decremented favCount, so the more button stays only above six;
		// for example, going from 7 to 6 hides it.
		if (WeShopDetailPageView.getDetailResult(this.task.owner.view).item.favUsers.size() > 0) 
		{
			if (WeShopDetailPageView.getDetailResult(this.task.owner.view).item.favCount > 6) 
			{
				WeShopDetailPageView.getMoreButton(this.task.owner.view).setVisibility(View.VISIBLE);
			} 
			else 
			{
				WeShopDetailPageView.getMoreButton(this.task.owner.view).setVisibility(View.GONE);
			}
			
			WeShopDetailPageView.setFavAdapter(this.task.owner.view, new FavUserAdapter(this.task.owner.view, WeShopDetailPageView.getDetailResult(this.task.owner.view).item.favUsers));
			WeShopDetailPageView.getFavListView(this.task.owner.view).setAdapter(WeShopDetailPageView.getFavAdapter(this.task.owner.view));
		}
		else 
		{
			// An empty list hides the favorites area entirely, undoing what AddFavSucceededUi made
			// visible.
			WeShopDetailPageView.getFavListView(this.task.owner.view).setVisibility(View.INVISIBLE);
			WeShopDetailPageView.getFavContainer(this.task.owner.view).setVisibility(View.GONE);
		}
	}
}

/*
 * Applies a successful add-favorite to the detail page on its handler. It reveals the favorites
 * area, marks the item favorited, puts the returned user first in the favorite-user list and
 * rebuilds that list's adapter.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

final class AddFavSucceededUi implements Runnable
{
	private FavResult result;
	private FavToggleTask task;
	
	AddFavSucceededUi(FavToggleTask task, FavResult result) 
	{
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run()
	{
		WeShopDetailPageView.getFavContainer(this.task.owner.view).setVisibility(View.VISIBLE);
		WeShopDetailPageView.getFavListView(this.task.owner.view).setVisibility(View.VISIBLE);
		WeShopDetailPageView.refreshFavCount(this.task.owner.view);
		WeShopDetailPageView.getFavIcon(this.task.owner.view).setImageResource(R.drawable.fav_on);
		WeShopDetailPageView.getDetailResult(this.task.owner.view).item.favorited = true;
		WeShopDetailPageView.getDetailResult(this.task.owner.view).item.favUsers.add(0, this.result.favItem);
		
		// FavToggleTask has already incremented favCount before this runs, so the more button
		// shows once more than six users have favorited: a count of 7 shows it, 6 hides it.
		if (WeShopDetailPageView.getDetailResult(this.task.owner.view).item.favCount > 6)
		{
			WeShopDetailPageView.getMoreButton(this.task.owner.view).setVisibility(View.VISIBLE);
		} 
		else
		{
			WeShopDetailPageView.getMoreButton(this.task.owner.view).setVisibility(View.GONE);
		}
		
		// The list keeps at most six users: after the insert at index 0, a seventh entry is the
		// oldest one and is dropped from the end.
		if (WeShopDetailPageView.getDetailResult(this.task.owner.view).item.favUsers.size() > 6) 
		{
			WeShopDetailPageView.getDetailResult(this.task.owner.view).item.favUsers.remove(-1 + WeShopDetailPageView.getDetailResult(this.task.owner.view).item.favUsers.size());
		}
		
		WeShopDetailPageView.setFavAdapter(this.task.owner.view, new FavUserAdapter(this.task.owner.view, WeShopDetailPageView.getDetailResult(this.task.owner.view).item.favUsers));
		WeShopDetailPageView.getFavListView(this.task.owner.view).setAdapter(WeShopDetailPageView.getFavAdapter(this.task.owner.view));
	}
}

/*
 * Turns a tap on a favouriting user's thumbnail into an opened action. The adapter is kept only to
 * reach the detail page's activity, and the FavItem only for its uid.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

final class FavUserClickListener implements View.OnClickListener {
	private FavUserAdapter adapter;
	private FavItem picData;

	FavUserClickListener(FavUserAdapter adapter, FavItem picData) {
		super();
		this.adapter = adapter;
		this.picData = picData;
	}

	@Override
	public final void onClick(View view) {
		// Builds an action of type 200009 whose parameter carries the item's uid as hpUid, then
		// opens it.
		ActionItem actionItem = new ActionItem() ;
		actionItem.actionType = 200009 ;
		// With a uid of 42 the parameter reads &hpUid=42.
		actionItem.actionParam = "&hpUid=" + picData.uid;
		PlaybackHelper.openAction(WeShopDetailPageView.getActivity(adapter.pageView), actionItem, null) ;
	}
}

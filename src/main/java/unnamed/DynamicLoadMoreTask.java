package unnamed;

import cn.ralrotra.client3350328.view.WeShopFriendDynamicView;

public final class DynamicLoadMoreTask implements Runnable {
	final WeShopFriendDynamicView view;

	public DynamicLoadMoreTask(WeShopFriendDynamicView weShopFriendDynamicView) {
		this.view = weShopFriendDynamicView;
	}

	public void run() {
		try {
			// Requests the view's current page with 20 items. The page and page count are then
			// overwritten from the response.
			DynamicListResult result = ApiClient.getDynamicList(WeShopFriendDynamicView.getUserId(view), WeShopFriendDynamicView.getPage(view), 20);
			if (result.status.success) {
				WeShopFriendDynamicView.setPage(view, result.paging.page);
				WeShopFriendDynamicView.setPageCount(view, result.paging.pageCount);
				if (WeShopFriendDynamicView.getPage(view) == WeShopFriendDynamicView.getPageCount(view))
					WeShopFriendDynamicView.getFooter(view).finished = true;
				else {
					WeShopFriendDynamicView.getFooter(view).finished = false;
				}
				// Drop type-4 items that have no photo
				for (int i = 0; i < result.items.size(); i++) {
					if ((((FeedItem)result.items.get(i)).type == 4) && (((FeedItem)result.items.get(i)).detail.photo == null)) {
						result.items.remove(i);
						i--;
					}
				}
				// The page is appended on the handler after 2 seconds; nothing is posted on
				// failure.
				WeShopFriendDynamicView.getHandler(view).postDelayed(new DynamicAppendRunnable(this, result), 2000L);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}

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
					if ((result.items.get(i).type == 4) && (result.items.get(i).detail.photo == null)) {
						result.items.remove(i);
						i--;
					}
				}
				// The page is appended on the handler after 2 seconds. On failure or an exception
				// the page goes back to the one shown, loading stops and the message shows.
				WeShopFriendDynamicView.getHandler(view).postDelayed(new DynamicAppendRunnable(this, result), 2000L);
			} else {
				WeShopFriendDynamicView.setPage(view, WeShopFriendDynamicView.getPage(view) - 1);
				WeShopFriendDynamicView.getHandler(view).post(new DynamicFailRunnable(view, result.status.message));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			WeShopFriendDynamicView.setPage(view, WeShopFriendDynamicView.getPage(view) - 1);
			WeShopFriendDynamicView.getHandler(view).post(new DynamicFailRunnable(view, ex.getMessage()));
		}
	}
}

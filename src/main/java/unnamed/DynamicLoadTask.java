package unnamed;

import cn.ralrotra.client3350328.view.WeShopFriendDynamicView;

public final class DynamicLoadTask implements Runnable {
	final WeShopFriendDynamicView view;

	public DynamicLoadTask(WeShopFriendDynamicView weShopFriendDynamicView) {
		this.view = weShopFriendDynamicView;
	}

	/**
	 * Fetches page 1 with 20 items. The footer is marked finished when the returned page equals
	 * the page count.
	 */
	public void run() {
		try {
			DynamicListResult response = ApiClient.getDynamicList(WeShopFriendDynamicView.getUserId(view), 1, 20);
			if (response.status.success) {
				WeShopFriendDynamicView.setPage(view, response.paging.page);
				WeShopFriendDynamicView.setPageCount(view, response.paging.pageCount);
				if (WeShopFriendDynamicView.getPage(view) == WeShopFriendDynamicView.getPageCount(view)) {
					WeShopFriendDynamicView.getFooter(view).finished = true;
				} else {
					WeShopFriendDynamicView.getFooter(view).finished = false;
				}
				// The list is replaced on the handler after 2 seconds. On failure or an exception
				// loading stops at once and the message shows; the list stays as it was.
				WeShopFriendDynamicView.getHandler(view).postDelayed(new DynamicReplaceRunnable(this, response), 2000L);
			} else {
				WeShopFriendDynamicView.getHandler(view).post(new DynamicFailRunnable(view, response.status.message));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			WeShopFriendDynamicView.getHandler(view).post(new DynamicFailRunnable(view, ex.getMessage()));
		}
	}
}

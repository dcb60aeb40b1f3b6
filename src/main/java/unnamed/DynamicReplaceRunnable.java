/*
 * Runs on the view's handler after a first-page load. It resets the page to 1, swaps in the
 * fetched items as the view's list, refreshes the adapter and stops loading.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopFriendDynamicView;

final class DynamicReplaceRunnable implements Runnable {
	private DynamicLoadTask task;
	private DynamicListResult result;

	DynamicReplaceRunnable(DynamicLoadTask task, DynamicListResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		// This overrides the page that was set from the response paging.
		WeShopFriendDynamicView.setPage(task.view, 1);
		WeShopFriendDynamicView.getItems(task.view).clear();
		WeShopFriendDynamicView.setItems(task.view, result.items);
		WeShopFriendDynamicView.getAdapter(task.view).items = WeShopFriendDynamicView.getItems(task.view);
		WeShopFriendDynamicView.getAdapter(task.view).notifyDataSetChanged();
		WeShopFriendDynamicView.stopLoading(task.view);
	}
}

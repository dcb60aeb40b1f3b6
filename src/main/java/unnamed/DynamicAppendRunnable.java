/*
 * Runs on the view's handler to append a fetched page to the view's item list, rebind and refresh
 * the adapter, then stop loading.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopFriendDynamicView;

final class DynamicAppendRunnable implements Runnable {
	private DynamicLoadMoreTask task;
	private DynamicListResult result;

	DynamicAppendRunnable(DynamicLoadMoreTask task, DynamicListResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		// An empty page adds nothing, yet loading still stops.
		if (result.items.size() > 0)
			WeShopFriendDynamicView.getItems(task.view).addAll(result.items);
		WeShopFriendDynamicView.getAdapter(task.view).items = WeShopFriendDynamicView.getItems(task.view);
		WeShopFriendDynamicView.getAdapter(task.view).notifyDataSetChanged();
		WeShopFriendDynamicView.stopLoading(task.view);
	}
}

/*
 * Wraps the view's static stopLoading call in a Runnable so it can be posted or queued. It changes
 * no data and shows no message.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopFriendDynamicView;

/**
 * Only ends the view's loading state and loads nothing.
 */
public final class DynamicStopLoadingRunnable implements Runnable {
	private WeShopFriendDynamicView view;

	public DynamicStopLoadingRunnable(WeShopFriendDynamicView weShopFriendDynamicView) {
		this.view = weShopFriendDynamicView;
	}

	public final void run() {
		WeShopFriendDynamicView.stopLoading(view);
	}
}

package unnamed;

import cn.ralrotra.client3350328.view.WeShopFriendDynamicView;

/**
 * Only ends the view's loading state and loads nothing.
 */
public final class DynamicRefreshRunnable implements Runnable {
	private WeShopFriendDynamicView view;

	public DynamicRefreshRunnable(WeShopFriendDynamicView weShopFriendDynamicView) {
		this.view = weShopFriendDynamicView;
	}

	public final void run() {
		WeShopFriendDynamicView.stopLoading(view);
	}
}

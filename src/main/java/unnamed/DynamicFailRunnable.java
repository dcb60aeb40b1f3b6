/*
 * Ends the friends' news view's loading state through its static stopLoading call. Then it shows
 * the captured message as a short toast in the view's own context.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3350328.view.WeShopFriendDynamicView;

/**
 * A page of friends' news that did not come: loading ends, so the footer offers it again, and
 * what went wrong shows.
 */
final class DynamicFailRunnable implements Runnable {
	private WeShopFriendDynamicView view;
	private String message;

	DynamicFailRunnable(WeShopFriendDynamicView view, String message) {
		this.view = view;
		this.message = message;
	}

	public final void run() {
		WeShopFriendDynamicView.stopLoading(view);
		Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
	}
}

/*
 * Fetches the user's avatar result on a background thread and, on success, posts an
 * AvatarUpdateTask to the view's handler so the update runs there. A failed status does nothing,
 * and any exception is printed.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopUserInfoView;

final class AvatarFetchTask implements Runnable {
	final UserInfoResultListener listener;

	AvatarFetchTask(UserInfoResultListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			AvatarResult result = ApiClient
					.getAvatarResult(WeShopUserInfoView.getActivity(listener.infoView));
			// Only a successful status reaches the view; otherwise the current display stays as it
			// is.
			if (result.status.success) {
				WeShopUserInfoView.getHandler(this.listener.infoView).post(
						new AvatarUpdateTask(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

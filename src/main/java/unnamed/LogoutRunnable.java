/*
 * Background logout request. It calls the logout endpoint, reads only the StatusInfo object of the
 * reply, and posts LogoutSuccessRunnable or LogoutFailureRunnable to the activity's handler. An
 * exception is handled like a failed status, so in every case the loading dialog gets closed and
 * the user sees a toast.
 */
package unnamed;

import cn.ralrotra.client3350328.OptionListActivity;

final class LogoutRunnable implements Runnable {
	final LogoutDialogClickListener dialogListener;

	LogoutRunnable(LogoutDialogClickListener dialogListener) {
		this.dialogListener = dialogListener;
	}

	@Override
	public final void run() {
		try {
			// 发出注销请求
			OptionListActivity activity = dialogListener.listener.owner.activity;
			final String url = UrlConfig.getBaseUrl(activity, "")
					+ "/weshop/login/WsUserLogout." + UrlConfig.pageExtension + "?"
					+ UrlConfig.getCommonParams(activity);

			// 返回注销结果
			LoadResult result = new LoadResult(
					HttpClient.request(activity, url, 0, true, false)
							.getObject("StatusInfo"));

			if (result.success) {
				dialogListener.listener.owner.activity.handler.post(new LogoutSuccessRunnable(this));
			} else {
				dialogListener.listener.owner.activity.handler.post(new LogoutFailureRunnable(this));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			dialogListener.listener.owner.activity.handler.post(new LogoutFailureRunnable(this));
		}

	}
}

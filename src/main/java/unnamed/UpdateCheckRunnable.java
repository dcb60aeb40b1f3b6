/*
 * Background update check. It requests the update endpoint and posts one of three runnables to the
 * activity's handler. A successful status posts UpdateDialogRunnable with a message built from
 * localized labels, the version and the update time, plus the download URL. A failed status posts
 * UpdateFailRunnable with the response, and an exception posts UpdateErrorRunnable with that
 * exception.
 */
package unnamed;

import cn.ralrotra.client3350328.OptionListActivity;
import cn.ralrotra.client3350328.R;

final class UpdateCheckRunnable implements Runnable {

	final UpdateCheckClickListener listener;

	UpdateCheckRunnable(UpdateCheckClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			// 发出检查更新请求
			OptionListActivity activity = listener.owner.activity;
			final String url = UrlConfig.getBaseUrl(activity, "") + "/utility/Update."
					+ UrlConfig.pageExtension + "?" + UrlConfig.getCommonParams(activity);

			// 返回检查结果
			UpdateResponse response = new UpdateResponse(
					HttpClient.request(activity, url, 0, true, true));

			if (response.status.success) {
				// 检查成功后
				// 将要弹出的对话框消息
				String dialogMessage = listener.owner.activity
						.getString(R.string.update_title)
						+ "："
						+ listener.owner.activity.getString(R.string.update_future)
						+ "\n"
						+ listener.owner.activity.getString(R.string.update_version_number)
						+ "："
						+ response.version
						+ "\n"
						+ listener.owner.activity.getString(R.string.upgrade_time)
						+ "："
						+ response.updateTime;

				// The message text is assembled on this thread; the dialog itself is built by the
				// posted runnable on the handler's thread.
				Runnable dialogRunnable = new UpdateDialogRunnable(this,
						dialogMessage, response.downloadUrl);

				// 交由主线程的Handler执行
				listener.owner.activity.handler.post(dialogRunnable);
			} else {
				Runnable dialogRunnable = new UpdateFailRunnable(this,
						response);

				// 交由主线程的Handler执行
				listener.owner.activity.handler.post(dialogRunnable);
			}
		} catch (Exception ex) {
			Runnable dialogRunnable = new UpdateErrorRunnable(this, ex);

			// 交由主线程的Handler执行
			listener.owner.activity.handler.post(dialogRunnable);
		}
	}
}

package unnamed;

import cn.ralrotra.client3350328.OptionListActivity;
import cn.ralrotra.client3350328.R;

final class UpdateCheckRunnable implements Runnable {

	final OptionSelectListener3 holder;

	UpdateCheckRunnable(OptionSelectListener3 holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		try {
			// 发出检查更新请求
			OptionListActivity activity = holder.owner.activity;
			final String url = UrlConfig.getBaseUrl(activity, "") + "/utility/Update."
					+ UrlConfig.pageExtension + "?" + UrlConfig.getCommonParams(activity);

			// 返回检查结果
			UpdateResponse response = new UpdateResponse(
					HttpClient.request(activity, url, 0, true, true));

			if (response.status.success) {
				// 检查成功后
				// 将要弹出的对话框消息
				String dialogMessage = holder.owner.activity
						.getString(R.string.update_title)
						+ "："
						+ holder.owner.activity.getString(R.string.update_future)
						+ "\n"
						+ holder.owner.activity.getString(R.string.update_version_number)
						+ "："
						+ response.version
						+ "\n"
						+ holder.owner.activity.getString(R.string.upgrade_time)
						+ "："
						+ response.updateTime;

				// 新版本应用的下载链接
				final String downloadLink = response.downloadUrl;

				Runnable dialogRunnable = new UpdateDialogRunnable(this,
						dialogMessage, downloadLink);

				// 交由主线程的Handler执行
				holder.owner.activity.handler.post(dialogRunnable);
			} else {
				final UpdateResponse finalResponse = response;

				Runnable dialogRunnable = new UpdateFailRunnable(this,
						finalResponse);

				// 交由主线程的Handler执行
				holder.owner.activity.handler.post(dialogRunnable);
			}
		} catch (Exception ex) {
			Runnable dialogRunnable = new UpdateErrorRunnable(this, ex);

			// 交由主线程的Handler执行
			holder.owner.activity.handler.post(dialogRunnable);
		}
	}
}

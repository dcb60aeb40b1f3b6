/*
 * Runs on the handler that AvatarFetchTask posts to. It stores the fetched info on the user-info
 * view, then shows the content layout with that info's content and items, or hides it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopUserInfoView;

final class AvatarUpdateTask implements Runnable {
	private AvatarFetchTask task;
	private AvatarResult result;

	AvatarUpdateTask(AvatarFetchTask task, AvatarResult avatar) {
		this.task = task;
		this.result = avatar;
	}

	@Override
	public final void run() {
		// The info is stored before the checks below, which read it back through getInfo, so they
		// test exactly what was just stored.
		WeShopUserInfoView.setInfo(this.task.listener.infoView, this.result.info);
		// If the info or its content is missing, the layout is hidden and
		// showContent is never given null.
		if ((WeShopUserInfoView.getInfo(this.task.listener.infoView) == null)
				|| (WeShopUserInfoView.getInfo(this.task.listener.infoView).content == null)) {
			WeShopUserInfoView.getContentLayout(this.task.listener.infoView).setVisibility(
					View.GONE);
		} else {
			WeShopUserInfoView.getContentLayout(this.task.listener.infoView).setVisibility(
					View.VISIBLE);

			this.task.listener.infoView.showContent(
					WeShopUserInfoView.getInfo(this.task.listener.infoView).content,
					WeShopUserInfoView.getInfo(this.task.listener.infoView).content.items);
		}
	}
}

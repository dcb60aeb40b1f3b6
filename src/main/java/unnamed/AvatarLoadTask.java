/*
 * Loads the user's avatar into the avatar view through the activity's image loader. The size is 70
 * dip converted by BitmapUtil.dipToPx. That pixel value goes into the image URL request and is
 * passed twice more right after the target view.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopUserInfoView;

public final class AvatarLoadTask implements Runnable {
	private WeShopUserInfoView infoView;

	public AvatarLoadTask(WeShopUserInfoView infoView) {
		this.infoView = infoView;
	}

	@Override
	public final void run() {
		// dipToPx is called three times with the same arguments, so the URL size and both loader
		// size arguments always match.
		WeShopUserInfoView.getActivity(this.infoView).imageLoader.loadImage(
				WeShopUserInfoView.getActivity(this.infoView), ApiClient.getImageUrl(
						WeShopUserInfoView.getActivity(this.infoView),
						WeShopUserInfoView.getUserInfo(this.infoView).avatar,
						BitmapUtil.dipToPx(
								WeShopUserInfoView.getActivity(this.infoView),
								70.0F)),
				WeShopUserInfoView.getAvatarView(this.infoView), BitmapUtil.dipToPx(
						WeShopUserInfoView.getActivity(this.infoView), 70.0F),
				BitmapUtil.dipToPx(
						WeShopUserInfoView.getActivity(this.infoView), 70.0F),
				null, 0);
	}
}

/*
 * Reacts to results from screens started with request 60234 over the user-info view. A result of
 * 10099 whose intent sets "isFromUserInfo" closes the activity. Then, by the view's current
 * action, code 232 reloads the view and code 200009 starts an AvatarFetchTask thread, which reads
 * infoView from this listener.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3350328.view.WeShopUserInfoView;

public final class UserInfoResultListener implements ActivityResultCallback {
	final WeShopUserInfoView infoView;

	public UserInfoResultListener(WeShopUserInfoView infoView) {
		this.infoView = infoView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (requestCode == 60234) {
			// Missing data or a missing extra counts as false, and the action checks below still
			// run even after finish is called.
			if ((resultCode == 10099) && (data != null)
					&& (data.getBooleanExtra("isFromUserInfo", false))) {
				WeShopUserInfoView.getActivity(this.infoView).finish();
			}
			// The action code is read from the view, not from the result, so it decides what is
			// refreshed whatever resultCode came back.
			if (WeShopUserInfoView.getCurrentAction(this.infoView) == 232) {
				WeShopUserInfoView.reload(this.infoView);
			}
			if (WeShopUserInfoView.getCurrentAction(this.infoView) == 200009) {
				new Thread(new AvatarFetchTask(this)).start();
			}
		}
	}
}

/*
 * Reacts to the result of a deeper city-selection screen started with request 60234. Result 10000
 * forwards the returned intent as this screen's own result and closes it. Result 10001 closes it
 * without setting a result. Any other code or request is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3350328.view.WeShopSelectCityView;

public final class CitySelectResultListener implements ActivityResultCallback {
	private WeShopSelectCityView view;

	public CitySelectResultListener(WeShopSelectCityView selectCityView) {
		this.view = selectCityView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if ((requestCode == 60234) && (resultCode == 10000)) {
			WeShopSelectCityView.getActivity(this.view).setResult(
					10000, data);
			WeShopSelectCityView.getActivity(this.view).finish();
		} else if ((requestCode == 60234) && (resultCode == 10001)) {
			WeShopSelectCityView.getActivity(this.view).finish();
		}
	}
}

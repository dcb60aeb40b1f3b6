/*
 * Loads the child cities of the tapped city on a background thread started by
 * CityItemClickListener. On success it opens the next level's screen with the extended path. When
 * the server reports failure, finds no cities or throws, it shows an error dialog. The path list
 * preCities is borrowed: the tapped city is pushed, copied into the extras, then popped, so this
 * screen's path is unchanged when the user comes back.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityLoadTask implements Runnable {
	private CityItemClickListener listener;

	CityLoadTask(CityItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			// The request uses the tapped city's id, read from the shared adapter list at the
			// listener's position.
			CityListResult result = ApiClient.getCityList(
					WeShopSelectCityView.getActivity(this.listener.adapter.view),
					((CityItem) this.listener.adapter.cities
							.get(this.listener.position)).id);
			// A failed status shows the server's message. hasCities is checked only after success.
			if (!result.status.success) {
				show(new AlertDialog.Builder(WeShopSelectCityView.getActivity(
						this.listener.adapter.view))
						.setIcon(R.drawable.dialog_icon)
						.setTitle(R.string.common_error)
						.setMessage(result.status.message)
						.setNeutralButton(R.string.common_OK,
								new ErrorDialogClickListener(this)));
			} else if (result.hasCities) {
				// The tapped city joins preCities only long enough to build the next screen's
				// extras.
				WeShopSelectCityView.getPreCities(
						this.listener.adapter.view).add(
						this.listener.adapter.cities.get(this.listener.position));
				Intent intent = new Intent(
						WeShopSelectCityView.getActivity(
								this.listener.adapter.view),
						BaseActivity.class);
				Bundle bundle = new Bundle();
				// The whole path is placed before the fetched cities. For example, after tapping a
				// province at level 0, the next screen at level 1 lists that province as row 0,
				// and tapping it closes that screen.
				result.cities.addAll(0, WeShopSelectCityView
						.getPreCities(this.listener.adapter.view));
				bundle.putSerializable("cityListInfo", result);
				bundle.putInt("level", WeShopSelectCityView
						.getLevel(this.listener.adapter.view) + 1);
				// A clone is stored so that the removal just below does not also change the list
				// handed to the next screen.
				bundle
						.putParcelableArrayList("preCity",
								(ArrayList) WeShopSelectCityView.getPreCities(
										this.listener.adapter.view).clone());
				// Removes the city pushed above, restoring this screen's path.
				WeShopSelectCityView.getPreCities(
						this.listener.adapter.view).remove(
						WeShopSelectCityView.getPreCities(
								this.listener.adapter.view).size() - 1);
				intent.putExtras(bundle);
				ActionItem actionItem = new ActionItem();
				actionItem.type = 200005;
				intent.putExtra("ActionItem", actionItem);
				// Request code 60234 is the code CitySelectResultListener matches to pass the
				// child screen's result back.
				WeShopSelectCityView.getActivity(
						this.listener.adapter.view)
						.startActivityForResult(intent, 60234);
			} else {
				show(new AlertDialog.Builder(WeShopSelectCityView.getActivity(
						this.listener.adapter.view))
						.setIcon(R.drawable.dialog_icon)
						.setTitle(R.string.common_error)
						.setMessage(R.string.no_data)
						.setNeutralButton(R.string.common_OK,
								new NoCityDialogClickListener(this)));
			}
			WeShopSelectCityView.getProgressDialog(this.listener.adapter.view)
					.dismiss();
		} catch (Exception e) {
			// The dialog is dismissed before the error is shown, so a failed load does not leave
			// it spinning.
			WeShopSelectCityView.getProgressDialog(this.listener.adapter.view)
					.dismiss();
			e.printStackTrace();
			show(new AlertDialog.Builder(WeShopSelectCityView.getActivity(
					this.listener.adapter.view))
					.setIcon(R.drawable.dialog_icon)
					.setTitle(R.string.common_error)
					.setMessage(e.getMessage())
					.setNeutralButton(R.string.common_OK,
							new ErrorDialogClickListener(this)));
		}
	}

	/** Shows a dialog on the UI thread, since this runs on the loading thread. */
	private void show(final AlertDialog.Builder dialog) {
		WeShopSelectCityView.getActivity(this.listener.adapter.view).runOnUiThread(new Runnable() {
			public void run() {
				dialog.show();
			}
		});
	}
}

/*
 * Handles a tap on a row of the city-selection list. Rows below the view's level form the path
 * chosen so far and lead back out of the screen. Later rows either start a CityLoadTask for the
 * next level or, from level 2 on, return the finished path. The listener shares the view's level,
 * preCities list and progress dialog with CityLoadTask, which reads the adapter and position from
 * this listener.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.ralrotra.client3350328.view.WeShopSelectCityView;

final class CityItemClickListener implements View.OnClickListener {
	final CityListAdapter adapter;
	final int position;

	CityItemClickListener(CityListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		WeShopSelectCityView.getProgressDialog(this.adapter.view).show();
		// Rows from index level onward are new choices. Rows below level are the earlier path,
		// which CityLoadTask puts at the front of the next screen's list.
		if (this.position >= WeShopSelectCityView
				.getLevel(this.adapter.view)) {
			if (WeShopSelectCityView.getLevel(this.adapter.view) < 2) {
				// The load runs on its own thread and leaves the progress dialog showing until it
				// finishes.
				new Thread(new CityLoadTask(this)).start();
			} else {
				// From level 2 on, the choice is final. The tapped city joins preCities, and the
				// whole path goes back under "preCity" with result 10000, which
				// CitySelectResultListener forwards with the same intent.
				WeShopSelectCityView.getPreCities(this.adapter.view).add(
						(CityItem) this.adapter.cities
								.get(this.position));

				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("preCity",
						WeShopSelectCityView.getPreCities(this.adapter.view));
				intent.putExtras(bundle);
				WeShopSelectCityView.getActivity(this.adapter.view)
						.setResult(10000, intent);
				WeShopSelectCityView.getActivity(this.adapter.view).finish();
			}
		} else if (this.position != 1) {
			if (this.position == 0) {
				// Row 0 at level 2 sets result 10001, so CitySelectResultListener on the screen
				// before also finishes. At level 1, row 0 just closes this screen.
				if (WeShopSelectCityView.getLevel(this.adapter.view) == 2) {
					WeShopSelectCityView.getActivity(this.adapter.view)
							.setResult(10001);
				}
				WeShopSelectCityView.getActivity(this.adapter.view).finish();
			}
		} else {
			// Row 1 below the level closes only this screen and returns to the one before it.
			WeShopSelectCityView.getActivity(this.adapter.view).finish();
		}
		// A started load closes the dialog itself when it is done.
		if (this.position < WeShopSelectCityView.getLevel(this.adapter.view) || WeShopSelectCityView.getLevel(this.adapter.view) >= 2)
			WeShopSelectCityView.getProgressDialog(this.adapter.view).dismiss();
	}
}

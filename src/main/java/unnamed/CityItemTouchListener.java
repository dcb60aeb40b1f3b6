/*
 * Gives a city row press feedback by changing its background colour on touch. On release it
 * restores the colour using the same level and position cases as CityListAdapter.getView.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3350328.view.WeShopSelectCityView;

final class CityItemTouchListener implements View.OnTouchListener {
	private CityListAdapter adapter;
	private int position;

	CityItemTouchListener(CityListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// A down highlights the row and a move keeps the highlight. Up or
		// cancel restores the colour for this level and position.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v
					.getResources().getColor(R.color.hilighted));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			switch (WeShopSelectCityView.getLevel(adapter.view)) {
			default:
				v.setBackgroundColor(Color.WHITE);
				break;
			case 2:
				if (this.position == 0) {
					v.setBackgroundColor(Color
							.parseColor(WeShopSelectCityView.getActivity(
									adapter.view).getString(R.string.background_with_radius)));
				} else if (this.position == 1) {
					// Replacing "#ff" with "#7f" turns an opaque "#ffrrggbb" colour string into
					// one with alpha 0x7f, 127 of 255, about half. A string not containing "#ff"
					// stays unchanged.
					String halfTint = WeShopSelectCityView
							.getActivity(adapter.view).getString(R.string.background_with_radius).replace("#ff", "#7f");
					v.setBackgroundColor(Color.parseColor(halfTint));
				} else {
					v.setBackgroundColor(Color.WHITE);
				}
				break;
			case 1:
				if (this.position == 0) {
					v.setBackgroundColor(Color
							.parseColor(WeShopSelectCityView.getActivity(
									adapter.view).getString(R.string.background_with_radius)));
				} else {
					v.setBackgroundColor(Color.WHITE);
				}
				break;
			}
		}
		// Returning false leaves the event unconsumed, so the row's click listener still receives
		// the tap.
		return false;
	}
}

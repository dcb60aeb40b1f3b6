/*
 * Click handler that opens LocalSettingsActivity, started from the option list adapter's owning
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3350328.LocalSettingsActivity;

final class SettingsOpenListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	SettingsOpenListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		adapter.activity.startActivity(new Intent(adapter.activity, LocalSettingsActivity.class));
	}
}

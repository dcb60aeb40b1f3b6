package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3350328.LocalSettingsActivity;

final class SettingsOpenListener implements View.OnClickListener {
	private OptionListAdapter holder;

	SettingsOpenListener(OptionListAdapter holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		final Intent intent = new Intent(holder.activity, LocalSettingsActivity.class);
		holder.activity.startActivity(intent);
	}
}

/*
 * Handles a change to the interval list preference. It sets the preference summary to the label
 * that matches the new value and saves the raw value under "interval" in the app's private
 * preferences. When the protocol string resource equals http, it then stops and restarts
 * CheckNewService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3350328.CheckNewService;
import cn.ralrotra.client3350328.LocalSettingsActivity;
import cn.ralrotra.client3350328.R;

public final class IntervalPreferenceListener implements
		Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;

	public IntervalPreferenceListener(LocalSettingsActivity activity,
			ListPreference preference) {
		this.activity = activity;
		this.preference = preference;

	}

	@Override
	public final boolean onPreferenceChange(Preference preference,
			Object newValue) {
		int i = 0;
		// Linear search over the first three interval values; a match at index 1 makes
		// intervalEntries[1] the summary.
		while (i < 3 && !activity.intervalValues[i].equals(newValue)) {
			i++;
		}

		this.preference.setSummary(activity.intervalEntries[i]);

		SharedPreferences prefs = activity.getSharedPreferences(
				"cn.ralrotra.client3350328_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();

		edit.putString("interval", (String) newValue);
		// commit writes synchronously, so the value is stored before the service restart below.
		edit.commit();

		if (activity.getString(R.string.protocol).equals("http")) {
			activity.stopService(new Intent(activity, CheckNewService.class));
			activity.startService(new Intent(activity, CheckNewService.class));
		}

		// Returning true lets the preference accept and keep the new value.
		return true;
	}
}

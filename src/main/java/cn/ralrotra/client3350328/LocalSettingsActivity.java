/*
 * Loads the notification preference screen from the settings XML and attaches a change listener to
 * each of its five preferences, looked up by key. Each listener is given this activity and its own
 * preference. The interval value and entry arrays are loaded into public fields, where listeners
 * holding the activity can read them.
 */
package cn.ralrotra.client3350328;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.EndTimeChangeListener;
import unnamed.IntervalPreferenceListener;
import unnamed.NotificationToggleListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateToggleListener;

/** The notification settings: on or off, vibrate, the hours in which they come, and how often to check. */
public class LocalSettingsActivity extends PreferenceActivity {
    public String[] intervalValues;
    public CharSequence[] intervalEntries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences must be inflated before findPreference runs; otherwise every lookup below
        // returns null.
        addPreferencesFromResource(R.xml.settings);
        intervalValues = getResources().getStringArray(R.array.interval_values);
        intervalEntries = getResources().getStringArray(R.array.interval_entries);
        // Each key must match one in the settings XML, because a missing key gives null and
        // setting its listener then fails.
        CheckBoxPreference notify = (CheckBoxPreference) findPreference("bgnotification");
        notify.setOnPreferenceChangeListener(new NotificationToggleListener(this, notify));
        CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
        vibrate.setOnPreferenceChangeListener(new VibrateToggleListener(this, vibrate));
        ListPreference start = (ListPreference) findPreference("starttime");
        start.setOnPreferenceChangeListener(new StartTimeChangeListener(this, start));
        ListPreference end = (ListPreference) findPreference("endtime");
        end.setOnPreferenceChangeListener(new EndTimeChangeListener(this, end));
        ListPreference interval = (ListPreference) findPreference("interval");
        interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
    }
}

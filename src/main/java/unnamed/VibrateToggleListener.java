/*
 * Reacts to the vibrate checkbox changing by setting its summary to the on or off text and saving
 * the new state as the boolean vibrate in the named shared preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3350328.LocalSettingsActivity;

public final class VibrateToggleListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;
    
    public VibrateToggleListener(LocalSettingsActivity activity, CheckBoxPreference checkPreference) {
        this.activity = activity;
        this.preference = checkPreference;
    }
    
    @Override
    public final boolean onPreferenceChange(Preference preference, Object value) {
        // The value is cast to Boolean, as a CheckBoxPreference supplies; true picks the on text,
        // false the off text.
        this.preference.setSummary(((Boolean)value) ? activity.getString(R.string.setting_on) : activity.getString(R.string.setting_off));
        SharedPreferences pref = activity.getSharedPreferences("cn.ralrotra.client3350328_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("vibrate", (Boolean)value);
        editor.commit();
        // Returning true accepts the change, so the checkbox shows the new state.
        return true;
    }
}

/*
 * Reacts to a change of the start-time list preference by showing the chosen value plus an hour
 * suffix as its summary and saving it as the string starttime in the named shared preferences
 * file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3350328.LocalSettingsActivity;

public final class StartTimeChangeListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private ListPreference preference;
    
    public StartTimeChangeListener(LocalSettingsActivity activity, ListPreference listPreference) {
        this.activity = activity;
        this.preference = listPreference;
    }
    
    @Override
    public final boolean onPreferenceChange(Preference preference, Object value) {
        // The value is cast to String, as a ListPreference supplies; for example, a value of 8
        // shows 8 followed by the hour suffix text.
        this.preference.setSummary((String)value + activity.getString(R.string.hour_suffix));
        
        SharedPreferences pref = activity.getSharedPreferences("cn.ralrotra.client3350328_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("starttime", (String)value);
        editor.commit();
        
        // Returning true lets the preference accept and keep the new value.
        return true;
    }
}

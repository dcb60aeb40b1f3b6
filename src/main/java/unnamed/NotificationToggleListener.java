/*
 * Turns background notifications on or off when the checkbox preference changes. It starts or
 * stops the service chosen by the pushtype string resource, updates the summary text and stores
 * the flag as bgnotification in the named shared preferences file. A pushtype of http uses
 * CheckNewService and socket uses TuisongService; any other value changes only the summary and the
 * stored flag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3350328.CheckNewService;
import cn.ralrotra.client3350328.LocalSettingsActivity;
import cn.ralrotra.client3350328.R;
import cn.ralrotra.push.TuisongService;

public final class NotificationToggleListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;
    
    public NotificationToggleListener(LocalSettingsActivity activity, CheckBoxPreference checkPreference) {
        this.activity = activity;
        this.preference = checkPreference;
    }
    
    @Override
    public final boolean onPreferenceChange(Preference preference, Object value) {
        SharedPreferences pref = activity.getSharedPreferences("cn.ralrotra.client3350328_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // The value is cast to Boolean, since a CheckBoxPreference reports its new checked state;
        // true means the box has just been checked.
        if((Boolean)value) {
            if(activity.getString(R.string.pushtype).equals("http")) {
                activity.startService(new Intent(activity, CheckNewService.class));
            }
            if(activity.getString(R.string.pushtype).equals("socket")) {
                activity.startService(new Intent(activity, TuisongService.class));
            }
            this.preference.setSummary(activity.getString(R.string.setting_on));
            editor.putBoolean("bgnotification", true);
            editor.commit();
        } else {
            // Stopping uses the same pushtype checks as starting, so it stops the same service.
            if(activity.getString(R.string.pushtype).equals("http")) {
                activity.stopService(new Intent(activity, CheckNewService.class));
            }
            if(activity.getString(R.string.pushtype).equals("socket")) {
                activity.stopService(new Intent(activity, TuisongService.class));
            }
            this.preference.setSummary(activity.getString(R.string.setting_off));
            editor.putBoolean("bgnotification", false);
            editor.commit();
        }
        // Returning true accepts the change, so the checkbox takes the new state.
        return true;
    }
}

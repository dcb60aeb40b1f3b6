/*
 * Wraps a SharedPreferences so that each put opens its own editor and commits it at once, so the
 * value is written before the call returns.
 */
package unnamed;

import android.content.SharedPreferences;

/** Writes preferences one at a time, each kept at once. */
public final class PreferencesEditor {
    private final SharedPreferences preferences;

    public PreferencesEditor(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }
}

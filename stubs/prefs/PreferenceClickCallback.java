package prefs;

import androidx.preference.Preference;

/**
 * Stand-in for AndroidX's preference click listener.
 */
public interface PreferenceClickCallback {

    void onPreferenceClick(Preference preference);
}

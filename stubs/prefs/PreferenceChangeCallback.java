package prefs;

import java.io.Serializable;

/**
 * Stand-in for AndroidX's preference change listener: told the value just stored.
 */
public interface PreferenceChangeCallback {

    void onPreferenceChange(Serializable newValue);
}

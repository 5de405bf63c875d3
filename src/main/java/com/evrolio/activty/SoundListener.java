/*
 * Change callback for the "ses" preference that does nothing except play the click sound.
 */
package com.evrolio.activty;

import com.evrolio.activty.SettingsActivity.PreferencesFragment;

import java.io.Serializable;

import prefs.PreferenceChangeCallback;

public final class SoundListener implements PreferenceChangeCallback {

    @Override
    public final void onPreferenceChange(Serializable newValue) {
        PreferencesFragment.playSound();
    }
}

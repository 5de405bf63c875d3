/*
 * Reacts to a change of the "arkaplan" list preference by playing the click sound and showing the
 * chosen entry's label, taken from the fragment's string array, as that preference's summary.
 */
package com.evrolio.activty;

import android.content.res.Resources;

import com.evrolio.activty.SettingsActivity.PreferencesFragment;
import com.evrolio.capitalcityquiz.R;

import java.io.Serializable;

import prefs.PreferenceChangeCallback;

public final class BackgroundListener implements PreferenceChangeCallback {
    public final PreferencesFragment fragment;

    public BackgroundListener(PreferencesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPreferenceChange(Serializable newValue) {
        PreferencesFragment.playSound();
        String backSelectedValue = newValue.toString();
        int backValue = Integer.parseInt(backSelectedValue);
        Resources resource = fragment.getResources();
        String[] array = resource.getStringArray(R.array.arkaplan);
        // Stored values start at 1, so "1" selects array index 0; the fragment uses the same
        // minus-one mapping when it first sets this summary.
        fragment.backgroundPref.setSummary(array[backValue - 1]);
    }
}

/*
 * When the score-reset preference is clicked, plays the click sound and shows a confirmation
 * dialog that cannot be cancelled. OK hands over to ResetConfirmListener, which clears the scores,
 * and cancel does nothing.
 */
package com.evrolio.activty;

import android.app.AlertDialog;

import androidx.preference.Preference;

import com.evrolio.activty.SettingsActivity.PreferencesFragment;
import com.evrolio.capitalcityquiz.R;

import prefs.PreferenceClickCallback;

public final class ResetScoreListener implements PreferenceClickCallback {
    public final PreferencesFragment fragment;

    public ResetScoreListener(PreferencesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPreferenceClick(Preference preference) {
        PreferencesFragment.playSound();
        AlertDialog.Builder alert = new AlertDialog.Builder((fragment.getContext()),R.style.MyDialogTheme);
        alert.setIcon(R.mipmap.ic_launcher_round);
        alert.setTitle(fragment.getResources().getString(R.string.title_skorsil));
        alert.setMessage(fragment.getResources().getString(R.string.title_alertmesaj));
        // Back and outside taps cannot close the dialog, so the two buttons are the only way out.
        alert.setCancelable(false);
        alert.setPositiveButton(android.R.string.ok, new ResetConfirmListener(fragment));
        alert.setNegativeButton(android.R.string.cancel, new CancelListener());
        final AlertDialog dialog = alert.create();
        // The show listener is attached before show() so the buttons are made bold as soon as they
        // exist.
        dialog.setOnShowListener(new DialogShowListener(dialog));
        dialog.show();
    }
}

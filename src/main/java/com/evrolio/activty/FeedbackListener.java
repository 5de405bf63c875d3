/*
 * Opens a chooser for sending a feedback email when the feedback preference is clicked. The
 * subject is built from the app name and the feedback label, and a short toast is shown if the
 * chooser cannot be started.
 */
package com.evrolio.activty;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.preference.Preference;

import com.evrolio.activty.SettingsActivity.PreferencesFragment;
import com.evrolio.capitalcityquiz.R;

import java.net.URLEncoder;

import prefs.PreferenceClickCallback;

public final class FeedbackListener implements PreferenceClickCallback {
    public final PreferencesFragment fragment;

    public FeedbackListener(PreferencesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPreferenceClick(Preference preference) {
        PreferencesFragment.playSound();
        Context context = fragment.getContext();
        // Subject is the two labels in brackets, e.g. "Quiz" and "Feedback" give "[Quiz
        // Feedback]".
        String subject = "[" + context.getResources().getString(R.string.app_name) + " "
                + context.getResources().getString(R.string.feedback) + "]";
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // URLEncoder writes spaces as "+", so those are turned back into spaces to keep the
        // subject reading as built.
        intent.setData(Uri.parse("mailto:feedback@mail.example?subject=" + URLEncoder.encode(subject).replace("+", " ")));
        // Any exception from starting the chooser is caught and reported only through the toast,
        // so the click never crashes the settings screen.
        try {
            context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.feedback)));
        } catch (Exception e) {
            Toast.makeText(context, context.getResources().getString(R.string.intent_mesaj), Toast.LENGTH_SHORT).show();
        }
    }
}

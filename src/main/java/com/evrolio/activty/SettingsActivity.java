/*
 * Full-screen settings screen with a custom toolbar, an optional ad area and a preference
 * fragment. onCreate styles the window and action bar, decides whether ads are shown, wires the
 * return button and adds PreferencesFragment into R.id.container. The fragment inflates its
 * screen, looks up seven preferences by key, fills the background and version summaries, and
 * attaches one listener object to each preference. Those listeners call back into the fragment for
 * its context, resources and backgroundPref. The shared ad view follows the activity through
 * onResume and onDestroy.
 */
package com.evrolio.activty;

import android.app.ActionBar;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ReturnButtonListener;
import androidx.appcompat.widget.ToolbarWidgetWrapper;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import com.google.android.gms.internal.ads.AdAvailability;
import com.evrolio.capitalcityquiz.R;

import app.ads.AppHelper;
import app.quiz.RunnableTask;

import actionbar.DecorActionBar;

import util.StringUtil;

import prefs.PreferenceFragmentBase;
import prefs.SettingsUtils;

public class SettingsActivity extends BaseActivity {

    public static final class SettingsState {
        // The default value of the "arkaplan" list: image to capital names.
        public static final int DEFAULT_INDEX = 1;
    }

    public static class PreferencesFragment extends PreferenceFragmentBase {

        /**
         * Filled in onCreatePreferences. BackgroundListener also reads backgroundPref later to
         * update its summary.
         */
        public Preference exitPref, soundPref, versionPref, titlePref, backgroundPref, scorePref, feedbackPref;

        @Override
        public final void onCreatePreferences(String rootKey) {
            // settings must already exist here, and this check turns a later null dereference into
            // a clear error.
            if (settings == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }

            PreferenceScreen preferenceScreen = settings.inflateScreen(requireContext());
            // i acts as a flag and becomes 1 only when a different screen is attached below.
            int i = 0;
            // With a rootKey, only that nested screen is used, and the key must name a
            // PreferenceScreen or an IllegalArgumentException is thrown.
            if (rootKey != null) {
                Preference preference = preferenceScreen.findPreference(rootKey);
                if (!(preference instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException(StringUtil.concat("Preference object with key ", rootKey, " is not a PreferenceScreen"));
                }
                preferenceScreen = (PreferenceScreen) preference;
            }
            // attach the new screen, detaching the previous one
            SettingsUtils settingsUtils = settings;
            PreferenceGroup preferenceScreen2 = settingsUtils.preferenceScreen;
            if (preferenceScreen != preferenceScreen2) {
                if (preferenceScreen2 != null) {
                    preferenceScreen2.onDetached();
                }
                settingsUtils.preferenceScreen = preferenceScreen;
                i = 1;
            }
            if (i != 0 && preferenceScreen != null) {
                havePreferences = true;
                // Message 1 is sent only after initialization and only if none is already queued,
                // so several screen changes before the handler runs produce a single message.
                if (initialized && !handler.hasMessages(1)) {
                    handler.obtainMessage(1).sendToTarget();
                }
            }

            // Lookups go through settings.preferenceScreen, which is the screen just attached.
            // Each key must exist there, because every field is used below without a null check.
            exitPref = settings.preferenceScreen.findPreference("cikis");
            soundPref = settings.preferenceScreen.findPreference("ses");
            feedbackPref = settings.preferenceScreen.findPreference("feedback");
            versionPref = settings.preferenceScreen.findPreference("version");
            titlePref = settings.preferenceScreen.findPreference("tit");
            backgroundPref = settings.preferenceScreen.findPreference("arkaplan");
            scorePref = settings.preferenceScreen.findPreference("skorsil");

            Context context = getContext();
            // Reads the stored "arkaplan" string from the preferences file named by SettingsUtils,
            // e.g. "2" selects array entry 1 for the summary.
            int backValue = Integer.parseInt(context.getSharedPreferences(SettingsUtils.getPreferencesName(context), Context.MODE_PRIVATE).getString("arkaplan", "0"));
            String[] array = getResources().getStringArray(R.array.arkaplan);
            backgroundPref.setSummary(array[backValue - 1]);

            Context versionContext = getContext();
            PackageInfo packageInfo = null;
            try {
                packageInfo = versionContext.getPackageManager().getPackageInfo(versionContext.getPackageName(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException ignored) {}
            // The summary shows the versionName of this app's own installed package.
            versionPref.setSummary(packageInfo.versionName);

            // ExitListener, SoundListener, TitleListener and BackgroundListener implement
            // PreferenceChangeCallback, while ResetScoreListener and FeedbackListener implement
            // PreferenceClickCallback. That is why they are stored in different fields, and the
            // listeners that take this fragment use it for context and resources.
            exitPref.o = new ExitListener();
            soundPref.o = new SoundListener();
            titlePref.o = new TitleListener();
            backgroundPref.o = new BackgroundListener(this);
            scorePref.p = new ResetScoreListener(this);
            feedbackPref.p = new FeedbackListener(this);
        }

        /**
         * Plays sound 5 through AppHelper only while Game_Main.soundEnabled is true. Each
         * preference callback in this package calls it first.
         */
        public static void playSound() {
            if (Game_Main.soundEnabled) {
                AppHelper.playSound(5);
            }
        }
    }

    public LinearLayout adContainer;
    public final String alertLevelKey = "ads_SettingsAlertLevel";

    @Override
    public final void onBackPressed() {
        // Back finishes the activity directly.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar so the settings screen is shown full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_settings);
        final String title = getResources().getString(R.string.options);
        DecorActionBar appCompatDelegate = getDecorActionBar();
        // Action bar setup runs only when a decor action bar exists. It shows a custom view,
        // inflates the custom title bar into the toolbar, turns on home-as-up, sets the primary
        // colour as background and puts the title on the custom view's toolbar.
        if (appCompatDelegate != null) {
            ((ToolbarWidgetWrapper) appCompatDelegate.decorToolbar).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            DecorActionBar actionBar = getDecorActionBar();
            View titleView = LayoutInflater.from(actionBar.getThemedContext()).inflate(R.layout.custom_titlebar, ((ToolbarWidgetWrapper) actionBar.decorToolbar).toolbar, false);
            ((ToolbarWidgetWrapper) actionBar.decorToolbar).setCustomView(titleView);
            // display home as up
            ToolbarWidgetWrapper toolbarWrapper = (ToolbarWidgetWrapper) appCompatDelegate.decorToolbar;
            int displayOptions = toolbarWrapper.displayOptions;
            appCompatDelegate.displayHomeAsUpSet = true;
            // Clearing and then setting DISPLAY_HOME_AS_UP leaves the other option bits as they
            // were, e.g. options 0x10 become 0x14.
            toolbarWrapper.setDisplayOptions(displayOptions & ~ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_HOME_AS_UP);
            ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.colorPrimary));
            appCompatDelegate.containerView.setPrimaryBackground(colorDrawable);
            ((Toolbar) ((ToolbarWidgetWrapper) appCompatDelegate.decorToolbar).customView.findViewById(R.id.toolbar)).setTitle(title);
            if (!appCompatDelegate.hiddenByApp) {
                appCompatDelegate.hiddenByApp = true;
                appCompatDelegate.updateVisibility(false);
            }
        }

        try {
            // Status bar colouring needs API 21 or higher, and any exception here is ignored so
            // styling cannot stop onCreate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            }
        } catch (Exception ignored) {}

        LinearLayout adTmpContainer = (LinearLayout) findViewById(R.id.ads_tmp);
        adContainer = (LinearLayout) findViewById(R.id.ads);
        // When ads may be shown, the ad work is posted to adContainer's message queue to run
        // later. Otherwise both ad containers are hidden.
        if (AdAvailability.canShowAds(this)) {
            adContainer.post(new RunnableTask(3, this));
        } else {
            adContainer.setVisibility(View.GONE);
            adTmpContainer.setVisibility(View.GONE);
        }

        ImageButton backButton = findViewById(R.id.ibReturn);
        backButton.setOnClickListener(new ReturnButtonListener(11, this));

        // Adds the fragment with a raw replace operation and commits without allowing state loss.
        // Nothing here adds it to the back stack.
        FragmentManager fragmentManager = ((FragmentHostCallback) fragments.host).fragmentManager;
        Fragment preferenceFragment = new PreferencesFragment();
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        transaction.doAddOp(R.id.container, preferenceFragment, null, BackStackRecord.OP_REPLACE);
        transaction.commitInternal(false);
    }

    @Override
    public final void onDestroy() {
        try {
            // The ad view is shared through AppHelper, and errors from destroy are swallowed so
            // super.onDestroy still runs.
            if (AppHelper.adView != null) AppHelper.adView.destroy();
        } catch (Exception ignored) {}
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        try {
            // Resume errors are likewise swallowed so super.onResume is always reached.
            if (AppHelper.adView != null) AppHelper.adView.resume();
        } catch (Exception ignored) {}
        super.onResume();
    }
}

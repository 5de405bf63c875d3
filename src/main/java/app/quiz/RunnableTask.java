package app.quiz;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Display;
import android.view.View;

import com.google.android.gms.internal.ads.AppUtil;
import com.evrolio.activty.Liste;
import com.evrolio.activty.Oyun;
import com.evrolio.activty.SettingsActivity;

import androidx.activity.ActivityRunnable;

import app.ads.AppHelper;
import app.ads.InterstitialAdManager;
import app.handler.InterstitialAdHandler;

/**
 * Deferred work for {@link Liste}, {@link Oyun}, {@link SettingsActivity} and
 * {@link InterstitialAdManager}, selected by {@code type}.
 */
public final class RunnableTask implements Runnable {

    /**
     * type fixes what target must be: 0 Liste, 1 a RunnableTask wrapping an Oyun, 2 Oyun, 3
     * SettingsActivity, any other InterstitialAdManager. A mismatch throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public RunnableTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            // type 0 — Liste: post follow-up work on the ads layout
            case 0: {
                ((Liste) target).adsLayout.post(new ActivityRunnable(29, this));
                break;
            }

            // type 1 — Oyun: show the ads layout and load the ads
            case 1: {
                // The type-1 target is the type-2 task posted in case 2, so the Oyun sits one
                // level further down.
                RunnableTask outer = (RunnableTask) target;
                Oyun oyunActivity = (Oyun) outer.target;
                oyunActivity.adsLayout.setVisibility(View.VISIBLE);

                String prefsName = oyunActivity.exitAdKey;

                try {
                    // Any exception from counting or ad setup is swallowed, so ad failures never
                    // reach the activity.
                    AppUtil.incrementCount(oyunActivity, prefsName);

                    new AppHelper(oyunActivity);
                    Display display = oyunActivity.getWindowManager().getDefaultDisplay();
                    AppHelper.showBannerAd(oyunActivity.adsLayout, display);

                    // Load the interstitial on every 7th count
                    SharedPreferences prefs = oyunActivity.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                    // Counts 7, 14, 21 and so on load an interstitial. The default of 1 for a
                    // missing key never does.
                    if (prefs.getLong("count", 1L) % 7L == 0L) {
                        new InterstitialAdManager(oyunActivity).loadAd();
                    }
                } catch (Exception ignored) {}
                break;
            }

            // type 2 — Oyun: post the type-1 runnable on the ads layout
            case 2: {
                Oyun gameActivity = (Oyun) target;
                // Posting queues case 1 on the UI thread behind the layout's pending work instead
                // of running it now.
                gameActivity.adsLayout.post(new RunnableTask(1, this));
                break;
            }

            // type 3 — SettingsActivity: load the banner
            case 3: {
                SettingsActivity settingsActivity = (SettingsActivity) target;

                try {
                    AppUtil.incrementCount(settingsActivity, settingsActivity.alertLevelKey);
                    new AppHelper(settingsActivity);
                    Display display = settingsActivity.getWindowManager().getDefaultDisplay();
                    AppHelper.showBannerAd(settingsActivity.adContainer, display);
                } catch (Exception ignored) {}
                break;
            }

            // any other type — InterstitialAdManager: show the loaded ad
            default: {
                InterstitialAdManager adManager = (InterstitialAdManager) target;
                InterstitialAdHandler ad = (InterstitialAdHandler) adManager.interstitialAd;
                // Null when no ad has loaded, in which case nothing is shown. adManager.context
                // must be an Activity.
                if (ad != null) {
                    ad.show((Activity) adManager.context);
                }
                break;
            }
        }
    }
}

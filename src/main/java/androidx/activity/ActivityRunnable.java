package androidx.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.evrolio.activty.Game_Main;
import com.evrolio.activty.Game_Start;
import com.evrolio.activty.Liste;
import com.google.android.gms.internal.ads.AppUtil;

import app.ads.AppHelper;
import app.ads.InterstitialAdManager;
import app.quiz.RunnableTask;

/**
 * Deferred banner work, selected by type: 26 Game_Main, 28 Game_Start, 29 a RunnableTask wrapping
 * a Liste.
 */
public final class ActivityRunnable implements Runnable {

    public final int type;
    public final Object target;

    public ActivityRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            // type 26 — Game_Main: show the ads container and the banner
            case 26: {
                Game_Main mainActivity = (Game_Main) target;
                showBanner(mainActivity, mainActivity.adsContainer, null);
                break;
            }
            // type 28 — Game_Start: count the visit and show the banner
            case 28: {
                Game_Start startActivity = (Game_Start) target;
                showBanner(startActivity, startActivity.adsContainer, startActivity.adKey);
                break;
            }
            // type 29 — Liste, as RunnableTask type 1 does for Oyun; an interstitial every 7th count
            default: {
                Liste listeActivity = (Liste) ((RunnableTask) target).target;
                showBanner(listeActivity, listeActivity.adsLayout, listeActivity.exitAdKey);
                try {
                    if (listeActivity.getSharedPreferences(listeActivity.exitAdKey, Context.MODE_PRIVATE).getLong("count", 1L) % 7L == 0L) {
                        new InterstitialAdManager(listeActivity).loadAd();
                    }
                } catch (Exception ignored) {}
                break;
            }
        }
    }

    // Ad failures are swallowed so they never reach the screen; a null key counts nothing.
    private static void showBanner(Activity activity, LinearLayout container, String countKey) {
        container.setVisibility(View.VISIBLE);
        try {
            if (countKey != null) {
                AppUtil.incrementCount(activity, countKey);
            }
            new AppHelper(activity);
            AppHelper.showBannerAd(container, activity.getWindowManager().getDefaultDisplay());
        } catch (Exception ignored) {}
    }
}

package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.handler.InterstitialAdHandler;
import app.quiz.RunnableTask;

/**
 * Loads a full-screen ad for a screen and shows it once loaded.
 */
public final class InterstitialAdManager {

    public final Activity context;
    public Object interstitialAd;

    public InterstitialAdManager(Activity activity) {
        this.context = activity;
    }

    public final void loadAd() {
        interstitialAd = new InterstitialAdHandler();
        new Handler(Looper.getMainLooper()).post(new RunnableTask(4, this));
    }
}

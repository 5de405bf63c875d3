package com.evrolio.activty;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts screens as the app does and runs their background work and delayed posts to the end.
 */
public final class Screens {

    public final PausedExecutorService background = new PausedExecutorService();

    public Screens() {
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        settle();
        return activity;
    }

    // Background tasks and the 3-second waits, until nothing is left.
    public void settle() {
        do {
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        } while (background.runAll() > 0);
    }
}

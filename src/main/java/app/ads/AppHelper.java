package app.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import banner.BannerAdController;

import com.evrolio.capitalcityquiz.R;

/**
 * The click sound and the banner that every screen shares.
 */
public final class AppHelper {

    public static AppHelper instance;
    public static BannerAdController adView;
    public static SoundPool soundPool;
    public static Context soundContext;
    // sound number -> SoundPool id
    public static final SparseIntArray sounds = new SparseIntArray();

    public AppHelper(int unused) {
    }

    /**
     * Makes the shared banner for this screen.
     */
    public AppHelper(Activity activity) {
        adView = new BannerAdController(activity);
    }

    public static void initSound(Context context) {
        soundContext = context;
        if (soundPool == null) {
            soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        }
    }

    public static void loadSounds() {
        if (sounds.get(5) == 0) {
            sounds.put(5, soundPool.load(soundContext, R.raw.click, 1));
        }
    }

    // Does nothing until initSound and loadSounds have run.
    public static void playSound(int number) {
        int soundId = sounds.get(number);
        if (soundPool != null && soundId != 0) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }

    /**
     * Puts the shared banner into the container, as wide as the display.
     */
    public static void showBannerAd(LinearLayout container, Display display) {
        Point size = new Point();
        display.getSize(size);
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.removeAllViews();
        container.addView(adView, new LinearLayout.LayoutParams(size.x, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}

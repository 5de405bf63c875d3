/*
 * On a click, plays the shared click sound, then finishes the target, which must be an Activity or
 * the cast throws.
 */
package androidx.appcompat.widget;

import android.app.Activity;
import android.view.View;

import com.evrolio.activty.Game_Main;

/**
 * Return button of Game_Start (8), Liste (9) and SettingsActivity (11): closes that screen.
 */
public final class ReturnButtonListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ReturnButtonListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Behaves the same for every type value.
     */
    @Override
    public final void onClick(View view) {
        Game_Main.playClickSound();
        ((Activity) target).finish();
    }
}

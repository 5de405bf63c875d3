package viewcompat;

import android.view.View;

/**
 * Stand-in for AndroidX ViewCompat's invalidation call.
 */
public final class ViewCompatHelper {

    private ViewCompatHelper() {
    }

    /**
     * Redraws the view on the next animation frame.
     */
    public static void invalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}

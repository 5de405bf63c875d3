package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Stand-in for AndroidX ViewCompat's per-view state: kept by view, weakly, so a view can go.
 */
public final class ViewCompatState {

    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    private ViewCompatState() {
    }
}

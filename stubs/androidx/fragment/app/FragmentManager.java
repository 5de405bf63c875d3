package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for AndroidX FragmentManager over an activity: replace puts a fragment's view in a
 * container.
 */
public final class FragmentManager {

    public final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Calls the lifecycle methods at once with null saved state, whereas AndroidX runs queued
     * transactions later.
     */
    public void replace(int containerId, Fragment fragment) {
        ViewGroup container = activity.findViewById(containerId);
        fragment.onAttach(activity);
        fragment.onCreate(null);
        View view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        container.removeAllViews();
        if (view != null) {
            container.addView(view);
        }
        fragment.onViewCreated(view, null);
    }
}

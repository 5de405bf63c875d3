package androidx.fragment.app;

/**
 * Stand-in for the fragment host: fragmentManager its fragment manager.
 */
public final class FragmentHostCallback {

    public final FragmentManager fragmentManager;

    public FragmentHostCallback(FragmentManager manager) {
        this.fragmentManager = manager;
    }
}

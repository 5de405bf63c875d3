package androidx.fragment.app;

/**
 * Stand-in for the fragment host: u0 its fragment manager.
 */
public final class t_2 {

    public final i0_2 u0;

    public t_2(i0_2 manager) {
        this.u0 = manager;
    }
}

package androidx.fragment.app;

/**
 * Stand-in for AndroidX FragmentTransaction: e adds an operation (2 = replace), d commits.
 */
public final class a_2 {

    public final i0_2 manager;
    public int containerId;
    public q_2 fragment;
    public int op;

    public a_2(i0_2 manager) {
        this.manager = manager;
    }

    public void e(int containerId, q_2 fragment, String tag, int op) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.op = op;
    }

    public void d(boolean allowStateLoss) {
        if (op == 2) {
            manager.replace(containerId, fragment);
        }
    }
}

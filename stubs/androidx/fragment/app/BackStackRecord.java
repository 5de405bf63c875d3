package androidx.fragment.app;

/**
 * Stand-in for AndroidX BackStackRecord, a FragmentTransaction: doAddOp adds an operation
 * (2 = replace), commitInternal commits.
 */
public final class BackStackRecord {

    public final FragmentManager manager;
    public int containerId;
    public Fragment fragment;
    public int op;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.op = op;
    }

    public void commitInternal(boolean allowStateLoss) {
        if (op == 2) {
            manager.replace(containerId, fragment);
        }
    }
}

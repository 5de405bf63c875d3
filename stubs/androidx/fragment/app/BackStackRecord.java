package androidx.fragment.app;

/**
 * Stand-in for AndroidX BackStackRecord, a FragmentTransaction: doAddOp adds an operation,
 * commitInternal commits.
 */
public final class BackStackRecord {

    public static final int OP_REPLACE = 2;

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

    /**
     * Applies only a replace, at once, and ignores allowStateLoss. AndroidX instead enqueues the
     * transaction.
     */
    public void commitInternal(boolean allowStateLoss) {
        if (op == OP_REPLACE) {
            manager.replace(containerId, fragment);
        }
    }
}

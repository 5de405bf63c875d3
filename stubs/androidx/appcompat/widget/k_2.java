package androidx.appcompat.widget;

/**
 * Stand-in for Custom Tabs' session token: l the callback wrapper it holds.
 */
public final class k_2 {

    public final Object l;

    public k_2(Object callbackWrapper) {
        this.l = callbackWrapper;
    }
}

package androidx.activity.result;

/**
 * Stand-in for the activity result registry's entry for a key: a the callback.
 */
public final class b_2 {

    public final a_2 a;

    public b_2(a_2 callback) {
        this.a = callback;
    }
}

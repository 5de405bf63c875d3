package androidx.media;

/**
 * Stand-in for a result that is ready at once: k its value.
 */
public final class p_2 {

    public final Object k;

    public p_2(Object value) {
        this.k = value;
    }
}

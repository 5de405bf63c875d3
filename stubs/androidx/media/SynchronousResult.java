package androidx.media;

/**
 * Stand-in for a result that is ready at once.
 */
public final class SynchronousResult {

    public final Object value;

    public SynchronousResult(Object value) {
        this.value = value;
    }
}

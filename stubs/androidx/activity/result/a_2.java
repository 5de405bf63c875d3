package androidx.activity.result;

/**
 * Stand-in for AndroidX's ActivityResultCallback: b receives a result.
 */
public interface a_2 {

    void b(Object result);
}

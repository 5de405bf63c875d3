package androidx.activity.result;

/**
 * Stand-in for the activity result registry's entry for a key.
 */
public final class CallbackAndContract {

    public final ActivityResultCallback callback;

    public CallbackAndContract(ActivityResultCallback callback) {
        this.callback = callback;
    }
}

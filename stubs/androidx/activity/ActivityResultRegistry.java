package androidx.activity;

import android.app.Instrumentation;
import android.content.Intent;

import androidx.activity.result.CallbackAndContract;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for AndroidX's ActivityResultRegistry: parsedPendingResults holds results waiting for a
 * callback, pendingResults raw results waiting.
 */
public class ActivityResultRegistry {

    public final HashMap<Integer, String> rcToKey = new HashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    public final HashMap<String, CallbackAndContract> keyToCallbacks = new HashMap<>();
    public final HashMap<String, Object> parsedPendingResults = new HashMap<>();
    public final HashMap<String, Object> pendingResults = new HashMap<>();

    /**
     * Delivers a result code and data to the request's callback while its key is launched, or
     * keeps them waiting; false for an unknown request code.
     */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = rcToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        Object result = new Instrumentation.ActivityResult(resultCode, data);
        CallbackAndContract entry = keyToCallbacks.get(key);
        if (launchedKeys.remove(key) && entry != null && entry.callback != null) {
            entry.callback.onActivityResult(result);
        } else {
            parsedPendingResults.remove(key);
            pendingResults.put(key, result);
        }
        return true;
    }
}

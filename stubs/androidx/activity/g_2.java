package androidx.activity;

import android.app.Instrumentation;
import android.content.Intent;

import androidx.activity.result.b_2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for AndroidX's ActivityResultRegistry: b request code to key, e the launched keys,
 * f key to callback, g results waiting for a callback, h raw results waiting.
 */
public class g_2 {

    public final HashMap<Integer, String> b = new HashMap<>();
    public final ArrayList<String> e = new ArrayList<>();
    public final HashMap<String, b_2> f = new HashMap<>();
    public final HashMap<String, Object> g = new HashMap<>();
    public final HashMap<String, Object> h = new HashMap<>();

    /**
     * Delivers a result code and data to the request's callback while its key is launched, or
     * keeps them waiting; false for an unknown request code.
     */
    public boolean a(int requestCode, int resultCode, Intent data) {
        String key = b.get(requestCode);
        if (key == null) {
            return false;
        }
        Object result = new Instrumentation.ActivityResult(resultCode, data);
        b_2 entry = f.get(key);
        if (e.remove(key) && entry != null && entry.a != null) {
            entry.a.b(result);
        } else {
            g.remove(key);
            h.put(key, result);
        }
        return true;
    }
}

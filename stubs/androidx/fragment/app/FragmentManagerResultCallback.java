package androidx.fragment.app;

import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;

/**
 * Stand-in for the fragment manager's activity result callback: keeps each result it receives.
 */
public class FragmentManagerResultCallback implements ActivityResultCallback {

    public final ArrayList<Object> results = new ArrayList<>();

    @Override
    public void onActivityResult(Object result) {
        results.add(result);
    }
}

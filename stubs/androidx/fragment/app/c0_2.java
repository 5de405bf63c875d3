package androidx.fragment.app;

import androidx.activity.result.a_2;

import java.util.ArrayList;

/**
 * Stand-in for the fragment manager's activity result callback: keeps each result it receives.
 */
public class c0_2 implements a_2 {

    public final ArrayList<Object> results = new ArrayList<>();

    @Override
    public void b(Object result) {
        results.add(result);
    }
}

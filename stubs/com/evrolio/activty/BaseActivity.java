package com.evrolio.activty;

import android.app.Activity;

import actionbar.DecorActionBar;

import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for AppCompat's activity: an Activity with an action bar and a fragment manager
 * (fragments.host.fragmentManager).
 */
public class BaseActivity extends Activity {

    public static final class FragmentController {
        public final Object host;

        FragmentController(FragmentHostCallback host) {
            this.host = host;
        }
    }

    public final FragmentController fragments = new FragmentController(new FragmentHostCallback(new FragmentManager(this)));
    private DecorActionBar actionBar;

    // Made on first use, once the content view is set.
    public DecorActionBar getDecorActionBar() {
        if (actionBar == null) {
            actionBar = new DecorActionBar(this);
        }
        return actionBar;
    }
}

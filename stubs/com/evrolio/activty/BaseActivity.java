package com.evrolio.activty;

import android.app.Activity;

import actionbar.DecorActionBar;

import androidx.fragment.app.i0_2;
import androidx.fragment.app.t_2;

/**
 * Stand-in for AppCompat's activity: an Activity with an action bar and a fragment manager (C.l.u0).
 */
public class BaseActivity extends Activity {

    public static final class FragmentController {
        public final Object l;

        FragmentController(t_2 host) {
            this.l = host;
        }
    }

    public final FragmentController C = new FragmentController(new t_2(new i0_2(this)));
    private DecorActionBar actionBar;

    // Made on first use, once the content view is set.
    public DecorActionBar getDecorActionBar() {
        if (actionBar == null) {
            actionBar = new DecorActionBar(this);
        }
        return actionBar;
    }
}

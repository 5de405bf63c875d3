package androidx.appcompat.widget;

import android.view.View;

/**
 * Stand-in for AppCompat's toolbar wrapper: a the toolbar, b the display options, c the custom
 * view.
 */
public final class q2_2 {

    public final Toolbar a;
    public int b;
    public View c;

    public q2_2(Toolbar toolbar) {
        this.a = toolbar;
    }

    public void b(int options) {
        b = options;
    }

    public void a(View view) {
        if (c != null) {
            a.removeView(c);
        }
        c = view;
        a.addView(view);
    }
}

package androidx.appcompat.widget;

import android.view.View;

/**
 * Stand-in for AppCompat's toolbar wrapper: the toolbar, its display options and its custom view.
 */
public final class ToolbarWidgetWrapper {

    public final Toolbar toolbar;
    public int displayOptions;
    public View customView;

    public ToolbarWidgetWrapper(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public void setDisplayOptions(int options) {
        displayOptions = options;
    }

    public void setCustomView(View view) {
        if (customView != null) {
            toolbar.removeView(customView);
        }
        customView = view;
        toolbar.addView(view);
    }
}

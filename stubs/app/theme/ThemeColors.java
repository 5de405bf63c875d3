package app.theme;

import android.util.TypedValue;
import android.view.View;

/**
 * Stand-in for Material's theme colour lookup.
 */
public final class ThemeColors {

    private ThemeColors() {
    }

    /**
     * The colour the view's theme gives the attribute; a theme without it is a mistake.
     */
    public static int getColor(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(view.getResources().getResourceName(attr) + " is not set in the theme");
        }
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }
}

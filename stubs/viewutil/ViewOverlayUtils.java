package viewutil;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Stand-in for Material's view utilities: finding the content view a view sits in.
 */
public final class ViewOverlayUtils {

    private ViewOverlayUtils() {
    }

    /**
     * The nearest enclosing group with id android.R.id.content, else the outermost enclosing
     * group, else null.
     */
    public static ViewGroup getContentView(View view) {
        ViewGroup outermost = null;
        for (ViewParent parent = view.getParent(); parent instanceof ViewGroup; parent = parent.getParent()) {
            outermost = (ViewGroup) parent;
            if (outermost.getId() == android.R.id.content) {
                break;
            }
        }
        return outermost;
    }
}

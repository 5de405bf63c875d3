package actionbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

/**
 * Stand-in for AppCompat's window action bar: a toolbar in a container put above the screen's
 * content.
 */
public final class DecorActionBar {

    public static final class Container extends FrameLayout {
        public Container(Context context) {
            super(context);
        }

        public void setPrimaryBackground(Drawable background) {
            setBackground(background);
        }
    }

    public final Context themedContext;
    public final Object decorToolbar;
    public final Container containerView;
    public boolean displayHomeAsUpSet;
    public boolean hiddenByApp;

    /**
     * Unlike AppCompat's WindowDecorActionBar, which finds its toolbar and container already in
     * the decor layout, this stub builds both itself and inserts the container just before the
     * content view.
     */
    public DecorActionBar(Activity activity) {
        themedContext = activity;
        Toolbar toolbar = new Toolbar(activity);
        decorToolbar = new ToolbarWidgetWrapper(toolbar);
        containerView = new Container(activity);
        containerView.addView(toolbar);
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup parent = (ViewGroup) content.getParent();
        parent.addView(containerView, parent.indexOfChild(content));
    }

    public Context getThemedContext() {
        return themedContext;
    }

    public void updateVisibility(boolean show) {
        containerView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}

package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import java.util.Objects;

/**
 * Stand-in for AndroidX's DrawableCompat tint calls and its precondition check.
 */
public final class DrawableHelper {

    private DrawableHelper() {
    }

    public static void setTint(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }

    public static void setTintList(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }

    public static void setTintMode(Drawable drawable, PorterDuff.Mode tintMode) {
        drawable.setTintMode(tintMode);
    }

    /**
     * Returns nothing, unlike AndroidX Preconditions.checkNotNull, which returns the reference.
     */
    public static void checkNotNull(Object reference) {
        Objects.requireNonNull(reference);
    }
}

package compat;

import android.graphics.drawable.Icon;

/**
 * Stand-in for AndroidX's API 28 icon helper: the type of a platform icon.
 */
public final class IconApi28 {

    public static int getType(Object icon) {
        return ((Icon) icon).getType();
    }
}

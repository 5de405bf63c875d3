package app.material.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;

/**
 * Stand-in for Material's ripple colour helper.
 */
public final class RippleColorUtils {

    private RippleColorUtils() {
    }

    /**
     * A ripple needs a colour: none given means a transparent ripple.
     */
    public static ColorStateList sanitizeRippleColor(ColorStateList rippleColor) {
        return rippleColor != null ? rippleColor : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}

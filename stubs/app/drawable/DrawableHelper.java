package app.drawable;

import java.util.Objects;

/**
 * Stand-in for AndroidX's drawable and precondition helpers.
 */
public final class DrawableHelper {

    public static void checkNotNull(Object reference) {
        Objects.requireNonNull(reference);
    }
}

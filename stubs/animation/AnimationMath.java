package animation;

/**
 * Stand-in for Material's animation maths.
 */
public final class AnimationMath {

    private AnimationMath() {
    }

    /**
     * Maps fraction from startFraction..endFraction onto startValue..endValue in a straight line,
     * holding the end values outside that span.
     */
    public static float interpolate(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
        if (fraction <= startFraction) {
            return startValue;
        }
        if (fraction >= endFraction) {
            return endValue;
        }
        return startValue + (endValue - startValue) * (fraction - startFraction) / (endFraction - startFraction);
    }
}

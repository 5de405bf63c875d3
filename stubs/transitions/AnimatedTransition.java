package transitions;

/**
 * Stand-in for AndroidX's transition of an animated state drawable: one animation from one
 * state to the next.
 */
public abstract class AnimatedTransition {

    /**
     * The argument is not used; callers pass null.
     */
    public AnimatedTransition(Object unused) {
    }

    public abstract void start();

    public abstract void stop();

    /**
     * Whether reverse() can run the transition backwards; it cannot unless a subclass says so.
     */
    public boolean canReverse() {
        return false;
    }

    public void reverse() {
    }
}

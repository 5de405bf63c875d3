package vectordrawable;

import android.animation.Animator;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/**
 * Stand-in for AndroidX's AnimatedVectorDrawableCompat: a drawable played by one animator.
 */
public class CompatAnimatedDrawable extends DrawableWrapper implements Animatable {

    private final Animator animator;

    public CompatAnimatedDrawable(Drawable drawable, Animator animator) {
        super(drawable);
        this.animator = animator;
    }

    @Override
    public void start() {
        animator.start();
    }

    /**
     * Ends the animation, leaving the drawable as at its end.
     */
    @Override
    public void stop() {
        animator.end();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}

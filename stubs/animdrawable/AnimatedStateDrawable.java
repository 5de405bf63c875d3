package animdrawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for AndroidX's AnimatedStateListDrawableCompat: a drawable over a state made from the
 * given one. It draws nothing of its own here.
 */
public final class AnimatedStateDrawable extends Drawable {

    private final DrawableState state;
    private boolean mutated;

    public AnimatedStateDrawable(DrawableState state, Resources res) {
        this.state = new DrawableState(state, this, res);
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }

    /**
     * The first call gives this drawable its own copy of the shared state.
     */
    @Override
    public Drawable mutate() {
        if (!mutated) {
            state.mutate();
            mutated = true;
        }
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}

package animdrawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for AndroidX's state of a drawable container: what the drawables made from it share,
 * until mutate gives one its own copy.
 */
public abstract class BaseDrawableState extends Drawable.ConstantState {

    public final Drawable owner;
    public final Resources res;

    /**
     * orig is the state this one is made from (null for a first one); subclasses take what they
     * share from it.
     */
    public BaseDrawableState(BaseDrawableState orig, Drawable owner, Resources res) {
        this.owner = owner;
        this.res = res;
    }

    public abstract void mutate();

    /**
     * Nothing here depends on the configuration.
     */
    @Override
    public int getChangingConfigurations() {
        return 0;
    }
}

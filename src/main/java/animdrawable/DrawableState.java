/*
 * Constant state for AnimatedStateDrawable: it carries a map and a list beside the base state and
 * builds new drawables that share this state object.
 */
package animdrawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import collections.CloneableList;
import collections.CloneableMap;

public final class DrawableState extends BaseDrawableState {
	public static final int DEFAULT_FLAGS;
    public CloneableMap map;
    public CloneableList list;

	public DrawableState(final DrawableState state, final AnimatedStateDrawable owner, final Resources res) {
		super(state, owner, res);
		// Copying from an existing state shares its map and list references without cloning them,
		// so both states see the same containers until mutate runs.
		if(state != null) {
			map = state.map;
			list = state.list;
		} else {
			map = new CloneableMap();
			list = new CloneableList();
		}
	}

	@Override
	public final void mutate() {
		// Cloning both containers means later changes to this state no longer reach any state it
		// shares them with.
		map = map.clone();
		list = list.clone();
	}

	@Override
	public final Drawable newDrawable() {
		return new AnimatedStateDrawable(this, null);
	}

	@Override
	public final Drawable newDrawable(final Resources res) {
		return new AnimatedStateDrawable(this, res);
	}

	static {
		DEFAULT_FLAGS = 0;
	}
}

/*
 * Adapts an Animatable to the AnimatedTransition start and stop calls, choosing how to dispatch
 * each call from the kind code given at construction.
 */
package animdrawable;

import android.graphics.drawable.Animatable;

import transitions.AnimatedTransition;

import vectordrawable.CompatAnimatedDrawable;

public final class AnimatableWrapper extends AnimatedTransition {
    public final int kind;
    public final Animatable drawable;

	public AnimatableWrapper(Animatable drawable, int kind) {
		super((Object) null);
		this.kind = kind;
        this.drawable = drawable;
	}

	@Override
	public final void start() {
		final Animatable drawable = this.drawable;
		// Kind 0 calls the Animatable interface directly; any other kind casts to
		// CompatAnimatedDrawable first, so the drawable must be of that type or start and stop
		// throw ClassCastException.
		switch(kind) {
			case 0: drawable.start(); break;
			default: ((CompatAnimatedDrawable)drawable).start(); break;
		}
	}

	@Override
	public final void stop() {
		final Animatable drawable = this.drawable;
		switch(kind) {
			case 0: drawable.stop(); break;
			default: ((CompatAnimatedDrawable)drawable).stop(); break;
		}
	}
}

/*
 * Drives an AnimationDrawable by animating its currentIndex property with an ObjectAnimator,
 * forward or backward through the frames, and exposes start, stop and reverse to the transition
 * system.
 */
package animdrawable;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

import transitions.AnimatedTransition;

public final class FrameAnimator extends AnimatedTransition {
	public final ObjectAnimator animator;
	public final boolean reversed;

	public FrameAnimator(final AnimationDrawable drawable, final boolean reverse, final boolean reversed) {
		super((Object) null);
		final int count = drawable.getNumberOfFrames();
		// Start and end indices swap with reverse: with 5 frames, forward animates 0 to 4 and
		// reverse animates 4 to 0.
		final int f = reverse ? count - 1 : 0;
		final int l = !reverse ? count - 1 : 0;
		final FrameInterpolator interpolator = new FrameInterpolator(drawable, reverse);
		final ObjectAnimator animator = ObjectAnimator.ofInt(drawable, "currentIndex", new int[] {f, l});
		// Auto-cancel makes starting this animator cancel any other running ObjectAnimator on the
		// same drawable and property, so frame animations don't overlap on currentIndex.
		animator.setAutoCancel(true);
		// Both the duration and the timing curve come from the one FrameInterpolator built for
		// this drawable and direction.
		animator.setDuration(interpolator.duration);
		animator.setInterpolator(interpolator);
		this.reversed = reversed;
		this.animator = animator;
	}

	@Override
	public final boolean canReverse() {
		return this.reversed;
	}

	@Override
	public final void reverse() {
		this.animator.reverse();
	}

	@Override
	public final void start() {
		this.animator.start();
	}

	@Override
	public final void stop() {
		// Cancel rather than end, so currentIndex stays at whatever frame was reached.
		this.animator.cancel();
	}
}

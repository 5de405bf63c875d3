/*
 * Robolectric tests for three drawable helpers: FrameAnimator timing over frames,
 * AnimatableWrapper forwarding start and stop, and DrawableState sharing its map and list. With
 * the choreographer paused, time moves only through idleFor on the main looper, so each check
 * advances a fixed amount and then compares the current frame by identity.
 */
package animdrawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import vectordrawable.CompatAnimatedDrawable;

@RunWith(RobolectricTestRunner.class)
public class AnimatedDrawablesTest {

    /** Three frames shown for 100, 200 and 300 ms. */
    private static AnimationDrawable frames() {
        AnimationDrawable drawable = new AnimationDrawable();
        for (int i = 1; i <= 3; i++) {
            // Durations 100, 200 and 300 sum to 600, the animator duration asserted below.
            drawable.addFrame(new ColorDrawable(i), 100 * i);
        }
        return drawable;
    }

    /** Animation frames run as the clock moves; the first after start is time 0. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Advances are cumulative, so millis adds to the time already elapsed since start.
     */
    private static void assertFrameAfter(AnimationDrawable drawable, long millis, int frame) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        assertSame(drawable.getFrame(frame), drawable.getCurrent());
    }

    @Test
    public void framesRunEachForItsDurationForwardOrReversedUntilStopped() {
        AnimationDrawable drawable = frames();
        FrameAnimator animator = new FrameAnimator(drawable, false, false);
        assertEquals(600, animator.animator.getDuration());
        animator.start();
        // Forward, frame 0 spans 0 to 100 and frame 1 spans 100 to 300: at 50 ms frame 0, then at
        // 200 ms frame 1.
        assertFrameAfter(drawable, 50, 0);
        assertFrameAfter(drawable, 150, 1);
        animator.stop();
        // After stop, another 600 ms leaves frame 1, so the drawable stays where stop left it.
        assertFrameAfter(drawable, 600, 1);
        new FrameAnimator(drawable, true, false).start();
        // Reversed, frame 2 spans 0 to 300, frame 1 300 to 500 and frame 0 500 to 600: at 50 ms
        // frame 2, at 400 ms frame 1, at 600 ms frame 0.
        assertFrameAfter(drawable, 50, 2);
        assertFrameAfter(drawable, 350, 1);
        assertFrameAfter(drawable, 200, 0);
    }

    @Test
    public void wrapperStartsAndStopsWhatItWraps() {
        Animatable[] wrapped = {frames(), new CompatAnimatedDrawable(new ColorDrawable(), ValueAnimator.ofFloat(0f, 1f))};
        // Each kind is paired with the drawable at the same index of wrapped.
        for (int kind = 0; kind < 2; kind++) {
            AnimatableWrapper wrapper = new AnimatableWrapper(wrapped[kind], kind);
            wrapper.start();
            assertTrue(wrapped[kind].isRunning());
            wrapper.stop();
            assertFalse(wrapped[kind].isRunning());
        }
    }

    @Test
    public void stateSharesMapAndListUntilMutate() {
        DrawableState state = new DrawableState(null, null, null);
        state.map.put(1L, "transition");
        Drawable first = state.newDrawable();
        // newDrawable(null) shares the state's map and list, while mutate gives the first drawable
        // its own copies.
        DrawableState shared = (DrawableState) state.newDrawable(null).getConstantState();
        DrawableState own = (DrawableState) first.mutate().getConstantState();
        assertSame(state.map, shared.map);
        assertSame(state.list, shared.list);
        assertNotSame(state.map, own.map);
        assertNotSame(state.list, own.list);
        // The copied map is a different object with equal contents.
        assertEquals(state.map, own.map);
    }
}

package animdrawable;

import android.animation.TimeInterpolator;
import android.graphics.drawable.AnimationDrawable;

/**
 * Stand-in for AndroidX's frame interpolator of an animated state drawable: over duration, the
 * total of the frames' durations, shows each frame of the AnimationDrawable for its own duration,
 * last frame first when reversed.
 */
public final class FrameInterpolator implements TimeInterpolator {

    public final int duration;
    private final int[] frameTimes;

    public FrameInterpolator(AnimationDrawable drawable, boolean reversed) {
        int count = drawable.getNumberOfFrames();
        frameTimes = new int[count];
        int total = 0;
        for (int i = 0; i < count; i++) {
            frameTimes[i] = drawable.getDuration(reversed ? count - 1 - i : i);
            total += frameTimes[i];
        }
        this.duration = total;
    }

    /**
     * The fraction of the animator's frame range (first to last, or last to first when
     * reversed) that lands on the frame showing at that fraction of the time.
     */
    @Override
    public float getInterpolation(float input) {
        int count = frameTimes.length;
        if (count < 2) {
            return 0f;
        }
        int elapsed = Math.round(input * duration);
        int played = 0;
        while (played < count - 1 && elapsed >= frameTimes[played]) {
            elapsed -= frameTimes[played];
            played++;
        }
        // The animator adds its start value to the truncated share of its range, so half a frame
        // further from the start lands in the middle of the frame, either way round.
        return (played + 0.5f) / (count - 1);
    }
}

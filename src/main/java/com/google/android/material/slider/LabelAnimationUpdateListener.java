package com.google.android.material.slider;

import android.animation.ValueAnimator;

import animation.AnimationMath;
import tooltip.TooltipDrawable;
import viewcompat.ViewCompatHelper;

/**
 * Applies one animated value to every value label in the slider's list, so all labels scale and
 * fade together from the same animation.
 */
public final class LabelAnimationUpdateListener
    implements ValueAnimator.AnimatorUpdateListener {
  public final BaseSlider slider;

  public LabelAnimationUpdateListener(BaseSlider slider) {
    this.slider = slider;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    float animatedValue = (float) animation.getAnimatedValue();
    for (TooltipDrawable thumbDrawable : slider.labels) {
      thumbDrawable.scaleFactor = 1.2f;
      thumbDrawable.scaleX = animatedValue;
      thumbDrawable.scaleY = animatedValue;
      thumbDrawable.fadeFraction = AnimationMath.interpolate(0.0f, 1.0f, 0.19f, 1.0f, animatedValue);
      thumbDrawable.invalidateSelf();
    }

    // Each drawable invalidates itself, but the slider view is invalidated too so it redraws along
    // with them.
    ViewCompatHelper.invalidateOnAnimation(slider);
  }
}

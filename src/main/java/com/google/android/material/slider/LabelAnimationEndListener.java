package com.google.android.material.slider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.view.ViewOverlay;

import overlay.OverlayHolder;
import tooltip.TooltipDrawable;
import viewutil.ViewOverlayUtils;

/**
 * When the animation ends, removes every value label in the slider's list from the overlay of
 * the slider's content view.
 */
public final class LabelAnimationEndListener extends AnimatorListenerAdapter {
  public final BaseSlider slider;

  public LabelAnimationEndListener(BaseSlider slider) {
    this.slider = slider;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    for (TooltipDrawable label : slider.labels) {
      // The content view and its overlay holder are looked up again for each drawable.
      ViewGroup group = ViewOverlayUtils.getContentView(slider);
      OverlayHolder holder = group == null ? null : new OverlayHolder(group);

      // Kind 8 wraps a ViewGroupOverlay, anything else a plain ViewOverlay
      switch(holder.kind) {
        case 8: {
          ((ViewGroupOverlay)holder.overlay).remove(label);
          break;
        }
        default: {
          ((ViewOverlay)holder.overlay).remove(label);
        }
      }
    }
  }
}

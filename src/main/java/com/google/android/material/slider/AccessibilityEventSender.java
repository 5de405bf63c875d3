/*
 * Runnable that, when run, sends a view-selected accessibility event for virtual view k through
 * the slider's accessibility helper; k is -1 until set.
 */
package com.google.android.material.slider;

import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityEventSender implements Runnable {
  public final BaseSlider l;
  // Virtual view id the event is sent for
  public int k;

  public AccessibilityEventSender(BaseSlider slider) {
    super();
    this.l = slider;
    this.k = -1;
  }

  @Override
  public final void run() {
    this.l.accessibilityHelper.sendEventForVirtualView(this.k, AccessibilityEvent.TYPE_VIEW_SELECTED);
  }
}

/*
 * Exposes each value of a BaseSlider as one accessibility virtual view, identified by its index in
 * getValues. Hit testing and node bounds both fill one reused Rect through
 * updateBoundsForVirtualViewId. Set-progress and scroll actions change a value through
 * snapToValue, and on success the slider is redrawn and the node invalidated. Populating a node
 * reports the allowed actions, float range info, the SeekBar class and a spoken description.
 */
package com.google.android.material.slider;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import com.evrolio.capitalcityquiz.R;

import accessibility.NodeAction;
import accessibility.NodeInfoCompat;
import touch.VirtualViewHelper;

import java.util.ArrayList;
import java.util.List;

public final class AccessibilityHelper extends VirtualViewHelper {
  /**
   * Scratch rectangle reused by every bounds query, so its content is valid only until the next
   * query.
   */
  public final Rect virtualViewBounds;
  public final BaseSlider q;

  public AccessibilityHelper(BaseSlider slider) {
    super(slider);
    this.virtualViewBounds = new Rect();
    this.q = slider;
  }

  @Override  // touch.VirtualViewHelper
  public final int getVirtualViewAt(float x, float y) {
    // Returns the first index whose bounds contain the point, or -1 when none do; where bounds
    // overlap, the earlier value wins.
    for(int i = 0; i < this.q.getValues().size(); ++i) {
      this.q.updateBoundsForVirtualViewId(i, this.virtualViewBounds);
      if(this.virtualViewBounds.contains(((int)x), ((int)y))) {
        return i;
      }
    }

    return -1;
  }

  @Override  // touch.VirtualViewHelper
  public final void getVisibleVirtualViews(ArrayList virtualViewIds) {
    // Every value is reported as visible, with ids 0 to size - 1.
    for(int i = 0; i < this.q.getValues().size(); ++i) {
      virtualViewIds.add(Integer.valueOf(i));
    }
  }

  @Override  // touch.VirtualViewHelper
  public final boolean performActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
    // A disabled slider refuses every action.
    if(!this.q.isEnabled()) {
      return false;
    }

    // Scrolling forward and backward is handled below; any other action
    // except set progress is refused.
    if(action != AccessibilityNodeInfo.ACTION_SCROLL_FORWARD && action != AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
      if(action != android.R.id.accessibilityActionSetProgress) {
        return false;
      }

      // Without the progress argument there is no target value, so the action fails.
      if(arguments == null || !arguments.containsKey(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE)) {
        return false;
      }

      float progress = arguments.getFloat(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE);
      // The slider is redrawn and the node refreshed only when snapToValue returns true.
      if(this.q.snapToValue(virtualViewId, progress)) {
        this.q.u();
        this.q.postInvalidate();
        this.invalidateVirtualView(virtualViewId);
        return true;
      }

      return false;
    }

    // A step size of 0 counts as 1. For a range of 0 to 100 with step 1 there are 100 steps, more
    // than 20, so the step becomes 1 * round(5) = 5; a range of 0 to 30 gives round(1.5) = 2.
    float step = this.q.stepSize == 0.0f ? 1.0f : this.q.stepSize;
    float stepCount = (this.q.valueTo - this.q.valueFrom) / step;
    float maxSteps = (float)20;
    // Use coarser steps when the range holds more than 20 of them
    if(!(stepCount <= maxSteps)) {
      step *= (float)Math.round(stepCount / maxSteps);
    }

    // Scrolling backward uses the same step with its sign flipped.
    if(action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
      step = -step;
    }

    // In a right-to-left layout the direction is reversed.
    float offset = this.q.isRtl() ? -step : step;
    float newValue = this.q.getValues().get(virtualViewId) + offset;
    float valueFrom = this.q.getValueFrom();
    float valueTo = this.q.getValueTo();
    // Clamp to the slider's range before snapToValue is asked to apply the value.
    if(newValue < valueFrom) {
      newValue = valueFrom;
    }
    else if(newValue > valueTo) {
      newValue = valueTo;
    }

    if(this.q.snapToValue(virtualViewId, newValue)) {
      this.q.u();
      this.q.postInvalidate();
      this.invalidateVirtualView(virtualViewId);
      return true;
    }

    return false;
  }

  @Override  // touch.VirtualViewHelper
  public final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfoCompat node) {
    // Set progress is always offered; scroll actions are added only while enabled and not already
    // at the matching end of the range.
    node.addAction(NodeAction.SET_PROGRESS);
    List values = this.q.getValues();
    float value = (Float)values.get(virtualViewId);
    float valueFrom = this.q.getValueFrom();
    float valueTo = this.q.getValueTo();
    if(this.q.isEnabled()) {
      if(value > valueFrom) {
        node.addActionById(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
      }

      if(value < valueTo) {
        node.addActionById(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
      }
    }

    // Range type 1 is the float type, covering valueFrom to valueTo at the current value.
    AccessibilityNodeInfo.RangeInfo rangeInfo = AccessibilityNodeInfo.RangeInfo.obtain(1, valueFrom, valueTo, value);
    node.nodeInfo.setRangeInfo(rangeInfo);
    node.setClassName(SeekBar.class.getName());
    StringBuilder description = new StringBuilder();
    if(this.q.getContentDescription() != null) {
      description.append(this.q.getContentDescription());
      description.append(",");
    }

    // Only sliders with several values get a label and number. The last index reads range end,
    // index 0 reads range start and the others get nothing; whole values print as "3", others with
    // two decimals as "2.50".
    if(values.size() > 1) {
      String rangeLabel = virtualViewId == this.q.getValues().size() - 1 ? this.q.getContext().getString(R.string.material_slider_range_end) : (virtualViewId == 0 ? this.q.getContext().getString(R.string.material_slider_range_start) : "");
      description.append(rangeLabel);
      String format = ((int)value) == value ? "%.0f" : "%.2f";
      description.append(String.format(format, Float.valueOf(value)));
    }

    node.setContentDescription(description.toString());
    // Bounds are refreshed here as well, so the node matches the current thumb position.
    this.q.updateBoundsForVirtualViewId(virtualViewId, this.virtualViewBounds);
    node.nodeInfo.setBoundsInParent(this.virtualViewBounds);
  }
}

package com.google.android.material.slider;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tooltip.TooltipDrawable;

/**
 * Stand-in for Material's slider: values in the range valueFrom..valueTo moved in steps of
 * stepSize (0: no fixed step), one label per value in labels, and accessibilityHelper over the
 * thumbs.
 */
public class BaseSlider extends View {

    public float valueFrom;
    public float valueTo;
    public float stepSize;
    public final ArrayList<TooltipDrawable> labels = new ArrayList<>();
    public final AccessibilityHelper accessibilityHelper;
    private final ArrayList<Float> values = new ArrayList<>();
    private final int thumbRadius;

    public BaseSlider(Context context, float valueFrom, float valueTo, float stepSize, float... values) {
        super(context);
        this.valueFrom = valueFrom;
        this.valueTo = valueTo;
        this.stepSize = stepSize;
        for (float value : values) {
            this.values.add(value);
            labels.add(new TooltipDrawable());
        }
        thumbRadius = Math.round(12 * getResources().getDisplayMetrics().density);
        accessibilityHelper = new AccessibilityHelper(this);
        setAccessibilityDelegate(accessibilityHelper);
    }

    public List<Float> getValues() {
        return new ArrayList<>(values);
    }

    public float getValueFrom() {
        return valueFrom;
    }

    public float getValueTo() {
        return valueTo;
    }

    /**
     * Whether values grow leftwards (a right-to-left layout).
     */
    public boolean isRtl() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    /**
     * Sets bounds to the square of the thumb of value index, on a track across the view's width
     * less padding, centred in its height.
     */
    public void updateBoundsForVirtualViewId(int index, Rect bounds) {
        int start = getPaddingLeft() + thumbRadius;
        int length = getWidth() - getPaddingRight() - thumbRadius - start;
        float fraction = (values.get(index) - valueFrom) / (valueTo - valueFrom);
        int x = start + Math.round((isRtl() ? 1 - fraction : fraction) * length);
        int y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        bounds.set(x - thumbRadius, y - thumbRadius, x + thumbRadius, y + thumbRadius);
    }

    /**
     * Sets value index as given; false when it already had that value.
     */
    public boolean snapToValue(int index, float value) {
        if (values.get(index) == value) {
            return false;
        }
        values.set(index, value);
        return true;
    }

    /**
     * Moves each label onto the bounds of its value's thumb.
     */
    public void u() {
        Rect bounds = new Rect();
        for (int i = 0; i < labels.size(); i++) {
            updateBoundsForVirtualViewId(i, bounds);
            labels.get(i).setBounds(bounds);
        }
    }

    @Override
    public boolean dispatchHoverEvent(MotionEvent event) {
        return accessibilityHelper.dispatchHoverEvent(event) || super.dispatchHoverEvent(event);
    }
}

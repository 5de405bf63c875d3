package com.google.android.material.slider;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tooltip.ThumbDrawable;

/**
 * Stand-in for Material's slider: values in the range O..P moved in steps of T (0: no fixed
 * step), one thumb drawable per value in u, and q the accessibility helper over the thumbs.
 */
public class BaseSlider extends View {

    public float O;
    public float P;
    public float T;
    public final ArrayList<ThumbDrawable> u = new ArrayList<>();
    public final e_2 q;
    private final ArrayList<Float> values = new ArrayList<>();
    private final int thumbRadius;

    public BaseSlider(Context context, float valueFrom, float valueTo, float stepSize, float... values) {
        super(context);
        O = valueFrom;
        P = valueTo;
        T = stepSize;
        for (float value : values) {
            this.values.add(value);
            u.add(new ThumbDrawable());
        }
        thumbRadius = Math.round(12 * getResources().getDisplayMetrics().density);
        q = new e_2(this);
        setAccessibilityDelegate(q);
    }

    public List<Float> getValues() {
        return new ArrayList<>(values);
    }

    public float getValueFrom() {
        return O;
    }

    public float getValueTo() {
        return P;
    }

    /**
     * Whether values grow leftwards (a right-to-left layout).
     */
    public boolean h() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    /**
     * Sets bounds to the square of the thumb of value index, on a track across the view's width
     * less padding, centred in its height.
     */
    public void t(int index, Rect bounds) {
        int start = getPaddingLeft() + thumbRadius;
        int length = getWidth() - getPaddingRight() - thumbRadius - start;
        float fraction = (values.get(index) - O) / (P - O);
        int x = start + Math.round((h() ? 1 - fraction : fraction) * length);
        int y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        bounds.set(x - thumbRadius, y - thumbRadius, x + thumbRadius, y + thumbRadius);
    }

    /**
     * Sets value index as given; false when it already had that value.
     */
    public boolean r(int index, float value) {
        if (values.get(index) == value) {
            return false;
        }
        values.set(index, value);
        return true;
    }

    /**
     * Moves each thumb drawable onto its value's bounds.
     */
    public void u() {
        Rect bounds = new Rect();
        for (int i = 0; i < u.size(); i++) {
            t(i, bounds);
            u.get(i).setBounds(bounds);
        }
    }

    @Override
    public boolean dispatchHoverEvent(MotionEvent event) {
        return q.dispatchHoverEvent(event) || super.dispatchHoverEvent(event);
    }
}

/*
 * Tests the slider helpers that animate the value labels and serve accessibility: a label
 * animation update listener, an end listener, an event-sending task, and the accessibility helper
 * behind hover, scroll, set-progress and node creation. Each slider gets a range, a step and its
 * values, sits inside a FrameLayout under a content view given the android.R.id.content id, and is
 * laid out at 400 × 40. The content view overrides requestSendAccessibilityEvent to record the
 * events its children send up. lastEvent checks the latest event's type and returns its
 * description.
 */
package com.google.android.material.slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.content.pm.ApplicationInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tooltip.TooltipDrawable;

@RunWith(RobolectricTestRunner.class)
public class SliderHelpersTest {

    /**
     * In a right-to-left layout, scrolling forward lowers the value.
     */
    private static final int UP = AccessibilityNodeInfo.ACTION_SCROLL_FORWARD;
    private static final int DOWN = AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD;
    private final List<AccessibilityEvent> events = new ArrayList<>();
    /**
     * Each event is recorded instead of sent, and the result of the add is returned as the reply.
     */
    private final FrameLayout content = new FrameLayout(RuntimeEnvironment.getApplication()) {
        @Override
        public boolean requestSendAccessibilityEvent(View child, AccessibilityEvent event) {
            return events.add(event);
        }
    };

    /** A slider 400 x 40, two levels below the content view. */
    private BaseSlider slider(float from, float to, float step, float... values) {
        BaseSlider slider = new BaseSlider(content.getContext(), from, to, step, values);
        FrameLayout parent = new FrameLayout(content.getContext());
        // The android content id lets the label overlay test use this layout as the content view.
        content.setId(android.R.id.content);
        content.addView(parent);
        parent.addView(slider);
        slider.layout(0, 0, 400, 40);
        return slider;
    }

    private static boolean act(BaseSlider slider, int action) {
        // Virtual view 0 is the first thumb, and no arguments bundle is passed.
        return slider.accessibilityHelper.performActionForVirtualView(0, action, null);
    }

    private static float scroll(BaseSlider slider, int action) {
        act(slider, action);
        return slider.getValues().get(0);
    }

    private static AccessibilityNodeInfo node(BaseSlider slider, int id) {
        return slider.getAccessibilityNodeProvider().createAccessibilityNodeInfo(id);
    }

    private CharSequence lastEvent(int type) {
        AccessibilityEvent event = events.get(events.size() - 1);
        assertEquals(type, event.getEventType());
        return event.getContentDescription();
    }

    @Test
    public void labelsScaleAndFadeTogether() {
        BaseSlider slider = slider(0, 10, 1, 2, 8);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // A null interpolator makes the animation linear, so each label's scale equals the
        // fraction that was set.
        animator.setInterpolator(null);
        animator.addUpdateListener(new LabelAnimationUpdateListener(slider));
        for (float value : new float[] {0.1f, 0.595f}) {
            animator.setCurrentFraction(value);
            for (TooltipDrawable label : slider.labels) {
                assertEquals(value, label.scaleX, 1e-6f);
                // Fading starts at 0.19 of the way.
                assertEquals(value < 0.19f ? 0f : 0.5f, label.fadeFraction, 1e-6f);
            }
        }
    }

    @Test
    public void animationEndTakesLabelsOffContentOverlay() {
        BaseSlider slider = slider(0, 10, 1, 2, 8);
        for (TooltipDrawable label : slider.labels) {
            content.getOverlay().add(label);
        }
        // A null animation is enough for the end callback. Afterwards each label has left the
        // overlay, so its drawable callback is null.
        new LabelAnimationEndListener(slider).onAnimationEnd(null);
        for (TooltipDrawable label : slider.labels) {
            assertNull(label.getCallback());
        }
    }

    @Test
    public void runSendsEventForItsVirtualView() {
        AccessibilityEventSender task = new AccessibilityEventSender(slider(0, 10, 1, 3, 7.5f));
        // k selects virtual view 1, the second thumb, whose event text is "Range end" followed by
        // 7.50.
        task.k = 1;
        task.run();
        assertEquals("Range end7.50", lastEvent(AccessibilityEvent.TYPE_VIEW_SELECTED));
    }

    @Test
    public void hoverFindsThumbUnderPointAndHostListsEveryValue() {
        BaseSlider slider = slider(0, 10, 1, 3, 7.5f);
        Rect thumb = new Rect();
        // Fills thumb with the bounds of virtual view 0, the thumb at 3.
        slider.updateBoundsForVirtualViewId(0, thumb);
        // A hover at the left edge hits the thumb and sends a hover-enter for it. The right edge
        // counts as outside, so the second hover returns false.
        assertTrue(slider.dispatchHoverEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, thumb.left, 20, 0)));
        assertEquals("Range start3", lastEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER));
        assertFalse(slider.dispatchHoverEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, thumb.right, 20, 0)));
        // The host node has one child for each value.
        assertEquals(2, node(slider, View.NO_ID).getChildCount());
    }

    @Test
    public void scrollMovesOneStepOrATwentiethOfTheRange() {
        // From 0 to 10 with step 1, a scroll moves one step, 3 to 4. From 0 to 100 with step 1, it
        // moves a twentieth of the range, 30 to 35.
        assertEquals(4f, scroll(slider(0, 10, 1, 3), UP), 0f);
        assertEquals(2f, scroll(slider(0, 10, 0, 3), DOWN), 0f);
        assertEquals(35f, scroll(slider(0, 100, 1, 30), UP), 0f);
        // RTL support must be flagged in the app info before the layout direction can take effect.
        // Forward then moves 3 down to 2.
        content.getContext().getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        BaseSlider rtl = slider(0, 10, 1, 3);
        rtl.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        assertEquals(2f, scroll(rtl, UP), 0f);
    }

    @Test
    public void scrollClampsToRangeAndRefusesWhatCannotMove() {
        BaseSlider slider = slider(0, 10, 1, 9.5f);
        // 9.5 plus one step clamps to 10, and at the top a further forward scroll is refused.
        assertEquals(10f, scroll(slider, UP), 0f);
        assertFalse(act(slider, UP));
        assertEquals(0f, scroll(slider(0, 10, 1, 0.5f), DOWN), 0f);
        // This is the first slider, now at 10. It could still move down, but once disabled the
        // action is refused. A click action is not handled at all.
        slider.setEnabled(false);
        assertFalse(act(slider, DOWN));
        assertFalse(act(slider(0, 10, 1, 5), AccessibilityNodeInfo.ACTION_CLICK));
    }

    @Test
    public void setProgressSetsTheGivenValue() {
        BaseSlider slider = slider(0, 10, 1, 3);
        int setProgress = android.R.id.accessibilityActionSetProgress;
        Bundle progress = new Bundle();
        progress.putFloat(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE, 6.25f);
        // Set-progress applies the bundle's value as given, 6.25 even with step 1, and sends a
        // window-content-changed event.
        assertTrue(slider.getAccessibilityNodeProvider().performAction(0, setProgress, progress));
        assertEquals(6.25f, slider.getValues().get(0), 0f);
        lastEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
    }

    @Test
    public void nodeHoldsRangeActionsAndDescription() {
        // Three thumbs at 0, 4 and 10 mark the minimum, a middle value and the maximum.
        BaseSlider slider = slider(0, 10, 1, 0, 4, 10);
        slider.setContentDescription("Volume");
        AccessibilityNodeInfo first = node(slider, 0);
        assertEquals(10f, first.getRangeInfo().getMax(), 0f);
        assertEquals("Volume,Range start0", first.getContentDescription());
        // The thumb at the minimum offers only set-progress and scroll-forward, in that order.
        assertEquals(List.of(AccessibilityAction.ACTION_SET_PROGRESS, AccessibilityAction.ACTION_SCROLL_FORWARD), first.getActionList());
        // A middle thumb's description has no range word, only its value.
        assertEquals("Volume,4", node(slider, 1).getContentDescription());
        // The thumb at the maximum offers no forward scroll.
        assertFalse(node(slider, 2).getActionList().contains(AccessibilityAction.ACTION_SCROLL_FORWARD));
        slider.setEnabled(false);
        // Once disabled, the middle thumb keeps a single action.
        assertEquals(1, node(slider, 1).getActionList().size());
    }
}

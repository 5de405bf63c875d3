/*
 * Robolectric tests check how ButtonBackgroundHelper builds a MaterialButton background: a ripple
 * whose first layer is an inset around a two-layer list of a surface shape and a stroke shape. The
 * mask is found by layer position. build() sets the inset, stroke and elevation and then calls
 * updateBackground. Most tests call it first so that later helper calls act on layers that already
 * exist. insetTop() reads the inset back as the padding the inset layer reports.
 */
package app.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.material.shape.MaterialShapeDrawable;
import app.material.shape.ShapeAppearanceModel;

@RunWith(RobolectricTestRunner.class)
public class ButtonBackgroundHelperTest {

    /**
     * JUnit creates a new test instance for each test method, so each test starts with a fresh
     * button and helper.
     */
    private final MaterialButton button = new MaterialButton(RuntimeEnvironment.getApplication());
    private final ButtonBackgroundHelper helper = new ButtonBackgroundHelper(button, new ShapeAppearanceModel());

    /**
     * Uses distinct values (inset 4, stroke 2, elevation 3) so each assertion can tell which field
     * reached which layer. Returns the ripple that updateBackground installed on the button.
     */
    private RippleDrawable build() {
        helper.insetTop = 4;
        helper.strokeWidth = 2;
        helper.strokeColor = ColorStateList.valueOf(Color.RED);
        helper.elevation = 3;
        helper.updateBackground();
        return (RippleDrawable) button.getBackground();
    }

    /**
     * An InsetDrawable reports its insets as padding, so the top padding of ripple layer 0 equals
     * the helper's current top inset.
     */
    private int insetTop() {
        Rect padding = new Rect();
        ((RippleDrawable) button.getBackground()).getDrawable(0).getPadding(padding);
        return padding.top;
    }

    @Test
    public void buildsRippleOverInsetSurfaceAndShape() {
        RippleDrawable ripple = build();
        // The ripple's layer 0 is an inset wrapping a LayerDrawable; in that list, layer 0 is the
        // surface and layer 1 is the stroke shape.
        LayerDrawable shapes = (LayerDrawable) ((InsetDrawable) ripple.getDrawable(0)).getDrawable();
        MaterialShapeDrawable.ShapeState surface = ((MaterialShapeDrawable) shapes.getDrawable(0)).drawableState;
        MaterialShapeDrawable.ShapeState shape = ((MaterialShapeDrawable) shapes.getDrawable(1)).drawableState;
        assertEquals(4, insetTop());
        // The surface is filled transparent, while the stroke layer takes its fill from
        // strokeColor (red) and expects the stroke width of 2 in its cornerRadius field.
        assertEquals(Color.TRANSPARENT, surface.fillColor.getDefaultColor());
        assertEquals(Color.RED, shape.fillColor.getDefaultColor());
        assertEquals(2f, shape.cornerRadius, 0f);
        assertEquals(3f, shape.elevation, 0f);
        // getShapeDrawable(true) must return the surface layer and false the stroke layer; the
        // test compares their state objects by identity.
        assertSame(surface, helper.getShapeDrawable(true).drawableState);
        assertSame(shape, helper.getShapeDrawable(false).drawableState);
        assertSame(ripple.findDrawableByLayerId(android.R.id.mask), helper.getMaskDrawable());
    }

    @Test
    public void updateInsetsShiftsPaddingByInsetChange() {
        build();
        button.setPadding(0, 10, 0, 20);
        // Padding moves by the change in each inset. Top goes from 4 to 6, so 10 becomes 12.
        // Bottom was never set, so it goes from 0 to 1 and 20 becomes 21.
        helper.updateInsets(6, 1);
        assertEquals(12, button.getPaddingTop());
        assertEquals(21, button.getPaddingBottom());
        assertEquals(6, insetTop());
    }

    @Test
    public void setShapeAppearanceReachesEveryLayer() {
        // The first call comes before any background exists and must not fail. After build, a new
        // model has to reach the surface, the stroke layer and the ripple mask.
        helper.setShapeAppearance(new ShapeAppearanceModel());
        build();
        ShapeAppearanceModel model = new ShapeAppearanceModel();
        helper.setShapeAppearance(model);
        assertSame(model, helper.getShapeDrawable(true).drawableState.shapeAppearanceModel);
        assertSame(model, helper.getShapeDrawable(false).drawableState.shapeAppearanceModel);
        assertSame(model, ((MaterialShapeDrawable) helper.rippleMask).drawableState.shapeAppearanceModel);
    }

    @Test
    public void updateStrokeColorsRefreshesLayersInPlace() {
        // Called before build, with no layers yet, it must not throw. After build, it must update
        // the existing stroke layer rather than replace it: same object, blue fill, and width 5 on
        // the surface.
        helper.updateStrokeColors();
        build();
        MaterialShapeDrawable shape = helper.getShapeDrawable(false);
        helper.strokeWidth = 5;
        helper.strokeColor = ColorStateList.valueOf(Color.BLUE);
        helper.updateStrokeColors();
        assertSame(shape, helper.getShapeDrawable(false));
        assertEquals(Color.BLUE, shape.drawableState.fillColor.getDefaultColor());
        assertEquals(5f, helper.getShapeDrawable(true).drawableState.cornerRadius, 0f);
    }

    @Test
    public void maskIsLayerTwoOfThreeOrMoreElseLayerOne() {
        // There is no mask before any layer list is set. With three layers the mask is index 2,
        // with two it is index 1, and with one it is null.
        assertNull(helper.getMaskDrawable());
        Drawable[] layers = {new MaterialShapeDrawable(null), new MaterialShapeDrawable(null), new MaterialShapeDrawable(null)};
        helper.layerDrawable = new LayerDrawable(layers);
        assertSame(layers[2], helper.getMaskDrawable());
        helper.layerDrawable = new LayerDrawable(new Drawable[] {layers[0], layers[1]});
        assertSame(layers[1], helper.getMaskDrawable());
        helper.layerDrawable = new LayerDrawable(new Drawable[] {layers[0]});
        assertNull(helper.getMaskDrawable());
    }
}

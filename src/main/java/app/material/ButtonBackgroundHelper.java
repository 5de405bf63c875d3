/*
 * Builds a MaterialButton's background from two MaterialShapeDrawable layers plus a ripple mask,
 * and later edits those layers in place instead of rebuilding them. updateBackground creates the
 * layers from the stored shape model, tints, colors and insets, installs them with
 * setInternalBackground and keeps the container in layerDrawable. getShapeDrawable and
 * getMaskDrawable reach back into that container by fixed index, so the other methods return null
 * or skip their work until updateBackground has run once. From API 21 a RippleDrawable wraps the
 * inset shape layers; below that, a plain LayerDrawable carries the mask as a third layer inside
 * an InsetDrawable.
 */
package app.material;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.google.android.material.button.MaterialButton;

import app.drawable.DrawableHelper;
import app.material.ripple.RippleColorUtils;
import app.material.ripple.ShapeBackground;
import app.material.shape.MaterialShapeDrawable;
import app.material.shape.MaterialShapeLayer;
import app.material.shape.ShapeAppearanceModel;
import app.theme.ThemeColors;
import app.view.ViewPaddingCompat;

/**
 * Builds the layered background of a MaterialButton and updates it in place. The layer order fixed
 * in updateBackground is what getShapeDrawable and getMaskDrawable index into.
 */
public final class ButtonBackgroundHelper
{
    public final MaterialButton button;
    public ShapeAppearanceModel shapeModel;
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int insetBottom;
    public int cornerRadius;
    public int strokeWidth;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public Drawable rippleMask;
    public boolean toggleable;
    public int elevation;
    public boolean useSurfaceColor = false;
    /**
     * When true, updateInsets only records the new insets and shifts padding, and the background
     * keeps its old insets until updateBackground runs again.
     */
    public boolean insetsApplied = false;
    public boolean checkedFlag = false;
    public LayerDrawable layerDrawable;
    /**
     * RippleDrawable exists from API 21, so this flag picks the layer layout that
     * updateBackground, getShapeDrawable and getMaskDrawable must all agree on.
     */
    public static final boolean isAtLeastLollipop = Build.VERSION.SDK_INT >= 21;

    public ButtonBackgroundHelper(MaterialButton materialButton, ShapeAppearanceModel shapeAppearanceModel)
    {
        button = materialButton;
        shapeModel = shapeAppearanceModel;
    }

    /**
     * Stores new top and bottom insets and moves the top and bottom padding by the change, so the
     * content keeps its place relative to the inset background. For example, moving insetTop from
     * 6 to 10 with paddingTop 20 gives paddingTop 24. Start and end padding are written back
     * unchanged.
     */
    public final void updateInsets(int top, int bottom)
    {
        MaterialButton materialButton = button;
        int paddingStart = ViewPaddingCompat.getPaddingStart(materialButton);
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = ViewPaddingCompat.getPaddingEnd(materialButton);
        int paddingBottom = materialButton.getPaddingBottom();
        // The old values must be read before the fields are overwritten, because the padding shift
        // is their difference from the new ones.
        int oldTop = insetTop;
        int oldBottom = insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        if (!insetsApplied)
        {
            updateBackground();
        }
        ViewPaddingCompat.setPaddingRelative(materialButton, paddingStart, paddingTop + top - oldTop, paddingEnd, paddingBottom + bottom - oldBottom);
    }

    /**
     * From API 21 the container is the RippleDrawable, whose two layers are the inset content and
     * the mask, so the mask is index 1. Below API 21 the LayerDrawable has three layers and the
     * mask is index 2.
     */
    public final MaterialShapeLayer getMaskDrawable()
    {
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1)
        {
            return layerDrawable.getNumberOfLayers() > 2 ? (MaterialShapeLayer) layerDrawable.getDrawable(2) : (MaterialShapeLayer) layerDrawable.getDrawable(1);
        }
        return null;
    }

    /**
     * With z false this returns the tinted background layer at index 1, and with z true the
     * surface-colored layer at index 0. From API 21 both sit inside the InsetDrawable that is the
     * ripple's first layer.
     */
    public final MaterialShapeDrawable getShapeDrawable(boolean z)
    {
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0)
        {
            if (isAtLeastLollipop)
            {
                return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable()).getDrawable(!z ? 1 : 0);
            }
            return (MaterialShapeDrawable) layerDrawable.getDrawable(!z ? 1 : 0);
        }
        return null;
    }

    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel)
    {
        this.shapeModel = shapeAppearanceModel;
        if (getShapeDrawable(false) != null)
        {
            getShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
        }

        if (getShapeDrawable(true) != null)
        {
            getShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
        }

        if (getMaskDrawable() != null)
        {
            getMaskDrawable().setShapeAppearanceModel(shapeAppearanceModel);
        }

    }

    /**
     * Each call builds fresh drawables, so references taken earlier from getShapeDrawable or
     * getMaskDrawable are no longer the ones drawn.
     */
    public final void updateBackground()
    {
        Drawable findItem;
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeModel);
        MaterialButton materialButton = button;
        materialShapeDrawable.initializeElevationOverlay(materialButton.getContext());
        DrawableHelper.setTintList(materialShapeDrawable, backgroundTint);
        if (backgroundTintMode != null)
        {
            DrawableHelper.setTintMode(materialShapeDrawable, backgroundTintMode);
        }

        float f = strokeWidth;
        ColorStateList colorStateList = strokeColor;
        materialShapeDrawable.drawableState.cornerRadius = f;
        materialShapeDrawable.invalidateSelf();
        materialShapeDrawable.setFillColor(colorStateList);
        MaterialShapeDrawable materialShapeDrawable2 = new MaterialShapeDrawable(shapeModel);
        // This layer is drawn under the tinted one; its fill is colorSurface when useSurfaceColor
        // is set, and 0, fully transparent, otherwise.
        materialShapeDrawable2.setTint(0);
        float f2 = strokeWidth;
        int color = useSurfaceColor ? ThemeColors.getColor(materialButton, com.evrolio.capitalcityquiz.R.attr.colorSurface) : 0;
        materialShapeDrawable2.drawableState.cornerRadius = f2;
        materialShapeDrawable2.invalidateSelf();
        materialShapeDrawable2.setFillColor(ColorStateList.valueOf(color));
        if (isAtLeastLollipop)
        {
            rippleMask = new MaterialShapeDrawable(shapeModel);
            // -1 as an ARGB int is opaque white, which gives the mask full alpha over the whole
            // shape.
            DrawableHelper.setTint(rippleMask, -1);
            Drawable[] drawableArr = {materialShapeDrawable2, materialShapeDrawable};
            LayerDrawable layers = new LayerDrawable(drawableArr);
            RippleDrawable rippleDrawable = new RippleDrawable(RippleColorUtils.sanitizeRippleColor(rippleColor), new InsetDrawable(layers, insetLeft, insetTop, insetRight, insetBottom), rippleMask);
            findItem = rippleDrawable;
            // The ripple itself is the layer container: its first layer is the inset shape layers
            layerDrawable = rippleDrawable;
        }
        else
        {
            rippleMask = new ShapeBackground(shapeModel);
            DrawableHelper.setTintList(rippleMask, RippleColorUtils.sanitizeRippleColor(rippleColor));
            Drawable[] drawableArr = {materialShapeDrawable2, materialShapeDrawable, rippleMask};
            layerDrawable = new LayerDrawable(drawableArr);
            findItem = new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
        }
        // layerDrawable is assigned in both branches before this point, and getShapeDrawable below
        // relies on that to find the layer that gets the elevation.
        materialButton.setInternalBackground(findItem);
        MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
        if (shapeDrawable != null)
        {
            shapeDrawable.setElevation(elevation);
        }
    }

    /**
     * Reapplies strokeWidth, strokeColor and the surface fill to the existing layers without
     * rebuilding them. It does nothing before the first updateBackground, and the surface layer is
     * touched only when the tinted layer exists.
     */
    public final void updateStrokeColors()
    {
        MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
        MaterialShapeDrawable shapeDrawable2 = getShapeDrawable(true);
        if (shapeDrawable != null)
        {
            float f = strokeWidth;
            ColorStateList colorStateList = strokeColor;
            shapeDrawable.drawableState.cornerRadius = f;
            shapeDrawable.invalidateSelf();
            shapeDrawable.setFillColor(colorStateList);
            if (shapeDrawable2 != null)
            {
                float f2 = strokeWidth;
                int color = useSurfaceColor ? ThemeColors.getColor(button, com.evrolio.capitalcityquiz.R.attr.colorSurface) : 0;
                shapeDrawable2.drawableState.cornerRadius = f2;
                shapeDrawable2.invalidateSelf();
                shapeDrawable2.setFillColor(ColorStateList.valueOf(color));
            }
        }
    }
}

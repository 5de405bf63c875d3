/*
 * Fills only a rounded rectangle of drawableState.cornerRadius. Unlike Material's class, it stores
 * the shape appearance model but never reads it when drawing, and elevation casts no shadow.
 */
package app.material.shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for Material's shape drawable: its bounds filled as a rounded rectangle with the fill
 * colour, tinted by its tint.
 */
public class MaterialShapeDrawable extends Drawable implements MaterialShapeLayer {

    /**
     * What the drawable draws; callers write cornerRadius directly and then invalidate.
     */
    public static final class ShapeState {
        public ShapeAppearanceModel shapeAppearanceModel;
        public ColorStateList fillColor;
        public float cornerRadius;
        public float elevation;
        public ColorStateList tint;
        public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    }

    public final ShapeState drawableState = new ShapeState();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorFilter colorFilter;
    private int alpha = 255;

    public MaterialShapeDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        drawableState.shapeAppearanceModel = shapeAppearanceModel;
    }

    /**
     * Elevation overlays (lighter surfaces at height in dark themes) are not drawn here, so there
     * is nothing to take from the context.
     */
    public void initializeElevationOverlay(Context context) {
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        drawableState.shapeAppearanceModel = shapeAppearanceModel;
        invalidateSelf();
    }

    public void setFillColor(ColorStateList fillColor) {
        drawableState.fillColor = fillColor;
        invalidateSelf();
    }

    public void setElevation(float elevation) {
        drawableState.elevation = elevation;
        invalidateSelf();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        drawableState.tint = tint;
        invalidateSelf();
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        drawableState.tintMode = tintMode;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        ShapeState state = drawableState;
        int color = state.fillColor == null ? Color.TRANSPARENT
                : state.fillColor.getColorForState(getState(), state.fillColor.getDefaultColor());
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color) * alpha / 255);
        ColorFilter filter = colorFilter;
        if (filter == null && state.tint != null) {
            filter = new PorterDuffColorFilter(state.tint.getColorForState(getState(), state.tint.getDefaultColor()), state.tintMode);
        }
        paint.setColorFilter(filter);
        canvas.drawRoundRect(new RectF(getBounds()), state.cornerRadius, state.cornerRadius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

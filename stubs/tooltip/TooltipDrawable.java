package tooltip;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for Material's tooltip drawable, a slider's value label: a circle in its bounds,
 * scaled by scaleX and scaleY times scaleFactor about its centre, and faded by fadeFraction (0
 * unseen, 1 opaque).
 */
public class TooltipDrawable extends Drawable {

    public float scaleFactor = 1f;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float fadeFraction = 1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int alpha = 255;

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        canvas.scale(scaleX * scaleFactor, scaleY * scaleFactor, bounds.exactCenterX(), bounds.exactCenterY());
        paint.setAlpha(Math.round(alpha * fadeFraction));
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2f, paint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

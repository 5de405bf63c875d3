/*
 * Holds one size per corner of a shape; ZERO_SIZE is a shared absolute corner size of 0.
 */
package app.material;

import app.material.shape.AbsoluteCornerSize;
import app.material.shape.CornerSize;

public final class ShapeCorners
{
    public final CornerSize topLeftCorner;
    public final CornerSize topRightCorner;
    public final CornerSize bottomLeftCorner;
    public final CornerSize bottomRightCorner;
    public static final AbsoluteCornerSize ZERO_SIZE = new AbsoluteCornerSize(0.0f);

    /**
     * Arguments come in the order top-left, bottom-right, top-right, bottom-left, not clockwise,
     * so callers must match this order.
     */
    public ShapeCorners(CornerSize topLeftCorner, CornerSize bottomRightCorner, CornerSize topRightCorner, CornerSize bottomLeftCorner)
    {
        this.topLeftCorner = topLeftCorner;
        this.topRightCorner = topRightCorner;
        this.bottomLeftCorner = bottomLeftCorner;
        this.bottomRightCorner = bottomRightCorner;
    }
}

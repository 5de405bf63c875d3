package app.material.ripple;

import app.material.shape.MaterialShapeDrawable;
import app.material.shape.ShapeAppearanceModel;

/**
 * Stand-in for Material's ripple background before API 21: a shape drawn in the ripple colour,
 * which its caller sets as the tint.
 */
public final class ShapeBackground extends MaterialShapeDrawable {

    public ShapeBackground(ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }
}

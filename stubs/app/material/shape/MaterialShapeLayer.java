package app.material.shape;

/**
 * Stand-in for Material's shapeable: a layer whose shape can be set.
 */
public interface MaterialShapeLayer {

    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}

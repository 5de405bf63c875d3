package app.material.shape;

/**
 * Stand-in for Material's shape appearance model: the shape a set of drawables shares. Its
 * callers only hand it from one drawable to the next.
 */
public final class ShapeAppearanceModel {
}

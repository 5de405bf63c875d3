package app.material.shape;

/**
 * Stand-in for Material's corner size: the size of one corner of a shape.
 */
public abstract class CornerSize {
}

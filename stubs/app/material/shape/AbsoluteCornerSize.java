package app.material.shape;

/**
 * Stand-in for Material's absolute corner size: a corner of a fixed size in pixels.
 */
public final class AbsoluteCornerSize extends CornerSize {

    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }
}

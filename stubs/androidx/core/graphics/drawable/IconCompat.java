package androidx.core.graphics.drawable;

/**
 * Stand-in for AndroidX's IconCompat: a its type (2 a resource, -1 read from the platform icon
 * in b), c() its resource id.
 */
public final class IconCompat {

    public int a = -1;
    public Object b;
    private int resId;

    public static IconCompat b(int resId) {
        IconCompat icon = new IconCompat();
        icon.a = 2;
        icon.resId = resId;
        return icon;
    }

    public int c() {
        return resId;
    }
}

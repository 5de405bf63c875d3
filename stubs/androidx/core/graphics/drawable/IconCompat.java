package androidx.core.graphics.drawable;

/**
 * Stand-in for AndroidX's IconCompat: type is 2 for a resource, or -1 when it is read from
 * platformIcon.
 */
public final class IconCompat {

    public int type = -1;
    public Object platformIcon;
    private int resId;

    public static IconCompat createWithResource(int resId) {
        IconCompat icon = new IconCompat();
        icon.type = 2;
        icon.resId = resId;
        return icon;
    }

    public int getResId() {
        return resId;
    }
}

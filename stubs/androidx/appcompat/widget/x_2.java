package androidx.appcompat.widget;

/**
 * Stand-in for the ad request's details: b the publisher id, c extra parameters (a Map), d the
 * query, f the app version.
 */
public final class x_2 {

    public Object b;
    public Object c;
    public Object d;
    public Object f;
}

package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's fixed value e.
 */
public final class mh1 {

    public static final mh1 e = new mh1();
}

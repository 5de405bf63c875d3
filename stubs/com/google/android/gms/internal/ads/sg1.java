package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's fixed value b.
 */
public final class sg1 {

    public static final sg1 b = new sg1();
}

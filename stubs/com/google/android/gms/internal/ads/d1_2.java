package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's holder of the offline stats collector: l the collector (a yd0).
 */
public final class d1_2 {

    public final Object l;

    public d1_2(Object collector) {
        this.l = collector;
    }
}

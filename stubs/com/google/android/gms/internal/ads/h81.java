package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's record builder: l the record being written, d() before each write
 * (nothing to prepare: the record is written in place), b() the record.
 */
public final class h81 {

    public final mc l = new mc();

    public void d() {
    }

    public Object b() {
        return l;
    }
}

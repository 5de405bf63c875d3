package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's consumer type: g takes its argument.
 */
public interface ni0 {

    void g(Object argument);
}

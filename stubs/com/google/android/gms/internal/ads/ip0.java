package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's function type: g_4 gives a value for its argument.
 */
public interface ip0 {

    Object g_4(Object argument);
}

package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's task callback.
 */
public final class cg1 {
}

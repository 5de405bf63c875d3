package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's task runner.
 */
public final class rj1 {
}

package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's pending result: m fails it with an error, which it keeps.
 */
public final class vf1 {

    public Throwable error;

    public void m(Throwable failure) {
        error = failure;
    }
}

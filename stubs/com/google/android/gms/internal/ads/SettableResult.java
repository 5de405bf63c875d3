package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's pending result: setException fails it with an error, which it keeps.
 */
public final class SettableResult {

    public Throwable error;

    public void setException(Throwable failure) {
        error = failure;
    }
}

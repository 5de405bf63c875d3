package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's function type: apply gives a value for its argument.
 */
public interface AdFunction {

    Object apply(Object argument);
}

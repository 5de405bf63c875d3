package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's consumer type: accept takes its argument.
 */
public interface AdConsumer {

    void accept(Object argument);
}

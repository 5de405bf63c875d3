package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's error when ad data can't be added to an address.
 */
public final class w7 extends Exception {

    public w7(String message) {
        super(message);
    }
}

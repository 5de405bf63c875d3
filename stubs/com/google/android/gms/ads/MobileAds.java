package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's start-up: there is no ad service here, so there is nothing to set up.
 */
public final class MobileAds {

    public static void initialize(Context context) {
    }
}

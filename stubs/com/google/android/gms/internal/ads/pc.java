package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's request details put into a stats record.
 */
public final class pc {
}

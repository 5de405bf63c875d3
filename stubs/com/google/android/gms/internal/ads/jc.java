package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's ad configuration put into a stats record.
 */
public final class jc {
}

package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's failed task.
 */
public final class uf1 {
}

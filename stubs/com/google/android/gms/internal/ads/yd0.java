package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.ConnectivityManager;

import adutil.AdSettings;

/**
 * Stand-in for the ad SDK's offline stats collector: its ad settings, context and connectivity
 * manager, f the session, g the ad format.
 */
public final class yd0 {

    public AdSettings settings;
    public Context context;
    public ConnectivityManager connectivityManager;
    public Session f = new Session();
    public int g;

    /**
     * The session's figures: c read under h, b(), a() and d() the id its stats are kept under.
     */
    public static final class Session {
        public final Object h = new Object();
        public long c;
        public long started;
        public int count;
        public long id;

        public long b() {
            return started;
        }

        public int a() {
            return count;
        }

        public long d() {
            return id;
        }
    }
}

package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.ConnectivityManager;

import adutil.AdSettings;

/**
 * Stand-in for the ad SDK's offline stats collector: a the ad settings, c the context, e the
 * connectivity manager, f the session, g the ad format.
 */
public final class yd0 {

    public AdSettings a;
    public Context c;
    public ConnectivityManager e;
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

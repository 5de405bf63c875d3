package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's flags: d the path of the ad search page.
 */
public final class je {

    public static final Flag d = new Flag("ads.example/search");

    public static final class Flag {
        public final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object m() {
            return value;
        }
    }
}

package compat;

/**
 * Stand-in for the multidex support of old devices: nothing to do from API 21.
 */
public final class MultiDexCompat {

    public static void install() {
    }
}

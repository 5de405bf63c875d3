package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Per-screen ad counters and the store check of the rate dialog.
 */
public final class AppUtil {

    /**
     * Adds one to the long "count" of the given preferences file.
     */
    public static void incrementCount(Context context, String prefsName) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        prefs.edit().putLong("count", prefs.getLong("count", 0L) + 1L).commit();
    }

    /**
     * The store can be reached only over a connected network.
     */
    public static boolean canOpenMarket(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

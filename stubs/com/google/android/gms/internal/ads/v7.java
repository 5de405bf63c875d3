package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

/**
 * Stand-in for the ad SDK's ad data processor: b gives the signals for a context, c adds them to
 * an address.
 */
public final class v7 {

    public interface Signals {
        String h(Context context);
    }

    public final Signals b;

    public v7(Signals signals) {
        this.b = signals;
    }

    public static Uri c(Uri uri, String signals) throws w7 {
        if (signals == null) {
            throw new w7("No ad data");
        }
        return uri.buildUpon().appendQueryParameter("signals", signals).build();
    }
}

package ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the ad SDK's service registry: utils the device helpers.
 */
public final class AdServices {

    public static final AdServices INSTANCE = new AdServices();

    public final Utils utils = new Utils();

    /** Device helpers. */
    public static final class Utils {

        /** The type of the active network (ConnectivityManager.TYPE_*), -1 with none. */
        public int getNetworkType(Context context, ConnectivityManager manager) {
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info == null ? -1 : info.getType();
        }
    }
}

package multidex;

import android.app.Application;

/**
 * Stand-in for the multidex installer: from API 21 the runtime loads every dex file itself.
 */
public final class MultiDexInstaller {

    public static void install(Application application) {
    }
}

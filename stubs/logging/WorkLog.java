package logging;

import android.util.Log;

/**
 * Stand-in for WorkManager's logger: tagFor the tag for a class name, debug to the log.
 */
public final class WorkLog {

    private static final WorkLog INSTANCE = new WorkLog();

    public static String tagFor(String name) {
        return name;
    }

    public static WorkLog get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}

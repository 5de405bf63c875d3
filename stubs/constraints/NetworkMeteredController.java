package constraints;

import android.content.Context;

import tasks.WorkExecutor;

/**
 * Stand-in for WorkManager's NetworkMeteredController, here constraint kind 6.
 */
public final class NetworkMeteredController extends ConstraintController {

    public NetworkMeteredController(Context context, WorkExecutor executor) {
        super(6);
    }
}

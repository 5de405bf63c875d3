package constraints;

import android.content.Context;

import tasks.WorkExecutor;

/**
 * Stand-in for WorkManager's NetworkNotRoamingController, here constraint kind 5.
 */
public final class NetworkNotRoamingController extends ConstraintController {

    public NetworkNotRoamingController(Context context, WorkExecutor executor) {
        super(5);
    }
}

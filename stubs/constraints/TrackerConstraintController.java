package constraints;

import android.content.Context;

import tasks.WorkExecutor;

/**
 * Stand-in for WorkManager's controllers over the device trackers: kind says which.
 */
public final class TrackerConstraintController extends ConstraintController {

    public TrackerConstraintController(Context context, WorkExecutor executor, int kind) {
        super(kind);
    }
}

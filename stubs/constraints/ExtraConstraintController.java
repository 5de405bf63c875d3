package constraints;

import android.content.Context;

import tasks.WorkExecutor;

/**
 * Stand-in for WorkManager's controller of constraint kind 6.
 */
public final class ExtraConstraintController extends ConstraintController {

    public ExtraConstraintController(Context context, WorkExecutor executor) {
        super(6);
    }
}

package constraints;

import android.content.Context;

import tasks.WorkExecutor;

/**
 * Stand-in for WorkManager's controller of constraint kind 5.
 */
public final class ContextConstraintController extends ConstraintController {

    public ContextConstraintController(Context context, WorkExecutor executor) {
        super(5);
    }
}

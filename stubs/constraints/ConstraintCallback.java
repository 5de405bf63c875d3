package constraints;

import java.util.ArrayList;

/**
 * Stand-in for WorkManager's callback of constraint controllers: filterEligible gets the ids a
 * controller finds unblocked.
 */
public interface ConstraintCallback {

    void filterEligible(ArrayList ids);
}

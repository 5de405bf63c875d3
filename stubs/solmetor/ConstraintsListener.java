package solmetor;

import java.util.List;

/**
 * Stand-in for WorkManager's listener of met constraints: the ids that may run.
 */
public interface ConstraintsListener {

    void onConstraintsMet(List ids);
}

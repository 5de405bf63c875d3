package constraints;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for WorkManager's constraint controller of one kind: matchingIds the work it holds,
 * currentValue its tracker's last value (a Boolean, false when the constraint is not met, null
 * before any), callback whom it reports to.
 */
public abstract class ConstraintController {

    public final int kind;
    public final ConstraintTracker tracker = new ConstraintTracker();
    public final ArrayList<String> matchingIds = new ArrayList<>();
    public Object currentValue;
    public ConstraintCallback callback;

    protected ConstraintController(int kind) {
        this.kind = kind;
    }

    public boolean isConstrained(Object value) {
        return !(Boolean) value;
    }

    /** Holds the ids of the work specs that wait on this kind, and listens while it holds any. */
    public void replace(Collection workSpecs) {
        matchingIds.clear();
        for (Object spec : workSpecs) {
            if (((WorkSpec) spec).kinds.contains(kind)) {
                matchingIds.add(((WorkSpec) spec).id);
            }
        }
        if (matchingIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }
    }

    /** Reports the held ids to callback once value is known and does not block them. */
    public void updateCallback(ConstraintCallback callback, Object value) {
        if (callback != null && !matchingIds.isEmpty() && value != null && !isConstrained(value)) {
            callback.filterEligible(new ArrayList(matchingIds));
        }
    }
}

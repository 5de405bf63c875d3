package constraints;

import java.util.LinkedHashSet;

/**
 * Stand-in for WorkManager's constraint tracker: the controllers listening to it.
 */
public final class ConstraintTracker {

    public final LinkedHashSet<ConstraintController> listeners = new LinkedHashSet<>();

    public void addListener(ConstraintController controller) {
        listeners.add(controller);
    }

    public void removeListener(ConstraintController controller) {
        listeners.remove(controller);
    }
}

package constraints;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for WorkManager's work spec: its id and the kinds of constraint it waits on.
 */
public final class WorkSpec {

    public final String id;
    public final List<Integer> kinds;

    public WorkSpec(String id, Integer... kinds) {
        this.id = id;
        this.kinds = Arrays.asList(kinds);
    }
}

/*
 * Robolectric tests that drive SolmeTorTracker through replaceWorkSpecs, filterEligible and reset,
 * then inspect its constraint controllers. The tracker gets the application context, a
 * WorkExecutor and met::add as its callback, so each list of ids it reports as met becomes one
 * entry of met. replace always installs the same three specs: a waits on kind 0, b on kind 5, and
 * c on nothing.
 */
package solmetor;

import static org.junit.Assert.*;

import constraints.ConstraintController;
import constraints.WorkSpec;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tasks.WorkExecutor;

@RunWith(RobolectricTestRunner.class)
public class SolmeTorTrackerTest {

    private final List<List> met = new ArrayList<>();
    private final SolmeTorTracker tracker = new SolmeTorTracker(RuntimeEnvironment.getApplication(), new WorkExecutor(), met::add);
    /**
     * This is the tracker's own array, so a currentValue set through it is the value the tracker
     * reads.
     */
    private final ConstraintController[] controllers = tracker.controllers;

    /** a waits on kind 0 (controller 0), b on kind 5 (controller 5), c on nothing. */
    private void replace() {
        tracker.replaceWorkSpecs(List.of(new WorkSpec("a", 0), new WorkSpec("b", 5), new WorkSpec("c")));
    }

    @Test
    public void replacingWorkSpecsUpdatesEveryControllerAndReportsOnlyKnownMetConstraints() {
        replace();
        // No report is made before the test sets any currentValue.
        assertEquals(List.of(), met);
        for (ConstraintController controller : controllers) {
            assertSame(tracker, controller.callback);
        }
        assertTrue(controllers[0].tracker.listeners.contains(controllers[0]));

        controllers[0].currentValue = true;
        controllers[5].currentValue = false;
        // With controller 0 true and controller 5 false, the single report holds only a. c waits
        // on nothing and does not appear in it.
        replace();
        assertEquals(List.of(List.of("a")), met);
    }

    @Test
    public void onlyATrackingControllerWithAConstrainedValueBlocks() {
        replace();
        met.clear();
        controllers[0].currentValue = false;
        controllers[5].currentValue = true;
        controllers[1].currentValue = false;
        // a is dropped because controller 0 tracks it and holds false. Controller 1 also holds
        // false but tracks none of these ids, so c stays.
        tracker.filterEligible(new ArrayList<>(List.of("a", "b", "c")));
        assertEquals(List.of(List.of("b", "c")), met);
    }

    @Test
    public void resetClearsTheControllersThatHeldIds() {
        replace();
        controllers[1].tracker.addListener(controllers[1]);
        // Controller 1 was given a listener by hand but held no ids, so reset leaves that listener
        // registered.
        tracker.reset();
        assertTrue(controllers[0].matchingIds.isEmpty());
        assertTrue(controllers[0].tracker.listeners.isEmpty());
        assertTrue(controllers[1].tracker.listeners.contains(controllers[1]));
    }
}

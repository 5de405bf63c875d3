/*
 * Decides which work spec ids currently meet their constraints by consulting a fixed array of
 * seven constraint controllers, and reports the eligible ones to a ConstraintsListener.
 * replaceWorkSpecs hands each controller the new specs with callbacks detached during the swap,
 * filterEligible checks a batch of ids, and reset empties the controllers' id sets. Every public
 * method holds the same lock, so these operations don't interleave.
 */
package solmetor;

import android.content.Context;

import constraints.ConstraintCallback;
import constraints.ConstraintController;
import constraints.NetworkMeteredController;
import constraints.NetworkNotRoamingController;
import constraints.TrackerConstraintController;

import logging.WorkLog;

import tasks.WorkExecutor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class SolmeTorTracker implements ConstraintCallback {
    public static final String TAG = WorkLog.tagFor("SolmeTorTracker");
    public final ConstraintsListener callback;
    public final ConstraintController[] controllers;
    public final Object lock;

    public SolmeTorTracker(Context context, WorkExecutor taskExecutor, ConstraintsListener callback) {
        Context appContext = context.getApplicationContext();
        this.callback = callback;
        // Five TrackerConstraintController instances differ only by their int argument, followed
        // by the roaming and metered network controllers; array order decides which controller is
        // logged when more than one blocks an id.
        this.controllers = new ConstraintController[]{new TrackerConstraintController(appContext, taskExecutor, 0), new TrackerConstraintController(appContext, taskExecutor, 1), new TrackerConstraintController(appContext, taskExecutor, 4), new TrackerConstraintController(appContext, taskExecutor, 2), new TrackerConstraintController(appContext, taskExecutor, 3), new NetworkNotRoamingController(appContext, taskExecutor), new NetworkMeteredController(appContext, taskExecutor)};
        this.lock = new Object();
    }

    public boolean isEligible(String workSpecId) {
        synchronized (this.lock) {
            for (ConstraintController controller : this.controllers) {
                Object obj = controller.currentValue;
                // A controller blocks an id only when it has a current value, that value counts as
                // constrained, and the id is in its matching set; a null value never blocks. An id
                // no controller blocks is eligible.
                if (obj != null && controller.isConstrained(obj) && controller.matchingIds.contains(workSpecId)) {
                    WorkLog.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    public void filterEligible(ArrayList workSpecIds) {
        synchronized (this.lock) {
            ArrayList eligible = new ArrayList();
            Iterator it = workSpecIds.iterator();
            while (it.hasNext()) {
                String workSpecId = (String) it.next();
                // isEligible takes the same lock again; Java monitors are reentrant, so the nested
                // synchronized block does not deadlock.
                if (isEligible(workSpecId)) {
                    WorkLog.get().debug(TAG, String.format("Constraints met for %s", workSpecId));
                    eligible.add(workSpecId);
                }
            }
            // The listener gets the eligible list even when empty; with no listener the check
            // still runs but nothing is reported.
            ConstraintsListener listener = this.callback;
            if (listener != null) {
                listener.onConstraintsMet(eligible);
            }
        }
    }

    public void replaceWorkSpecs(Collection collection) {
        synchronized (this.lock) {
            // Callbacks are removed from every controller before any set is replaced and restored
            // only after all are, so no controller holds this tracker as callback while the sets
            // change.
            for (ConstraintController controller : this.controllers) {
                if (controller.callback != null) {
                    controller.callback = null;
                    controller.updateCallback(null, controller.currentValue);
                }
            }
            for (ConstraintController controller2 : this.controllers) {
                controller2.replace(collection);
            }
            for (ConstraintController controller3 : this.controllers) {
                // A controller already pointing at this tracker is skipped, avoiding a second
                // updateCallback call for it.
                if (controller3.callback != this) {
                    controller3.callback = this;
                    controller3.updateCallback(this, controller3.currentValue);
                }
            }
        }
    }

    public void reset() {
        synchronized (this.lock) {
            for (ConstraintController controller : this.controllers) {
                // Controllers with empty sets are left alone; the others have their ids cleared
                // and are removed as listeners from their trackers. Callback fields are not
                // touched here.
                if (!controller.matchingIds.isEmpty()) {
                    controller.matchingIds.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }
}

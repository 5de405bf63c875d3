/*
 * Tests JobIntentService on both of its paths: as a scheduled job and as a started service. Worker
 * logs each item it handles. startJob builds JobParameters that poll a local queue and log each
 * dequeue and completion, so the log shows the exact interleaving. AsyncTask work goes to a paused
 * executor, and finish() drains it, then the main looper, and then checks that the processor task
 * was cleared.
 */
package app.work;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.AsyncTask;
import androidx.core.app.JobIntentService;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class JobServiceTest {

    /** Logs each item it handles; with stopJob, the job is stopped at the first. */
    public static class Worker extends JobIntentService {
        final List<String> log = new ArrayList<>();
        boolean stopJob;

        @Override
        public void onHandleWork() {
            log.add("handle");
            if (stopJob) {
                // Stops the running job with the job's own parameters, from inside the first
                // item's handling.
                jobImpl.onStopJob(jobImpl.params);
            }
        }
    }

    private final PausedExecutorService background = new PausedExecutorService();
    private Worker service;

    /** Starts a job of one item for each action; its queue logs dequeues and completions. */
    private void startJob(boolean stop, String... actions) {
        // Routes AsyncTask work to the paused executor, so nothing runs until finish() calls
        // runAll.
        ShadowPausedAsyncTask.overrideExecutor(background);
        service = Robolectric.setupService(Worker.class);
        service.stopJob = stop;
        ArrayDeque<JobWorkItem> queue = new ArrayDeque<>();
        for (String action : actions) {
            queue.add(new JobWorkItem(new Intent(action)));
        }
        service.onBind(new Intent());
        // For a JobService, returning true from onStartJob means the work continues
        // asynchronously; here it runs on the queued AsyncTask.
        assertTrue(service.jobImpl.onStartJob(new JobParameters(null, null, 1, null, null, null, 0, false, false, false, null, null, null) {
            @Override
            public JobWorkItem dequeueWork() {
                JobWorkItem item = queue.poll();
                service.log.add("dequeue " + (item == null ? null : item.getIntent().getAction()));
                return item;
            }

            @Override
            public void completeWork(JobWorkItem item) {
                service.log.add("complete " + item.getIntent().getAction());
            }
        }));
    }

    private void finish() {
        // The order matters: the background run handles the items, and only the later main looper
        // pass delivers the task's end, which clears curProcessor.
        background.runAll();
        ShadowLooper.idleMainLooper();
        assertNull(service.curProcessor);
    }

    @Test
    public void jobHandlesThenCompletesEachQueuedItem() {
        startJob(false, "one", "two");
        finish();
        // Each item is dequeued, handled and completed before the next is dequeued. The final
        // dequeue returns null and ends the loop.
        assertEquals(List.of("dequeue one", "handle", "complete one", "dequeue two", "handle", "complete two",
                "dequeue null"), service.log);
    }

    @Test
    public void stoppedJobCancelsTheTaskAndNeitherCompletesNorDequeues() {
        startJob(true, "one", "two");
        AsyncTask task = service.curProcessor;
        finish();
        // After the stop, "one" is never completed and "two" is never dequeued, and the task is
        // marked cancelled.
        assertEquals(List.of("dequeue one", "handle"), service.log);
        assertTrue(task.isCancelled());
    }

    @Test
    public void startedServiceHandlesItsOwnListUnderOneWakeLock() {
        ShadowPausedAsyncTask.overrideExecutor(background);
        service = Robolectric.setupService(Worker.class);
        // Two start commands with start ids 1 and 2 are both handled in one run. stopSelf is
        // called with the last id, and the wake lock is taken once and released at the end.
        service.onStartCommand(new Intent(), 0, 1);
        service.onStartCommand(new Intent(), 0, 2);
        finish();
        assertEquals(List.of("handle", "handle"), service.log);
        assertEquals(2, shadowOf(service).getStopSelfId());
        WakeLockWorker worker = (WakeLockWorker) service.compatWorkEnqueuer;
        assertEquals(1, shadowOf(worker.runLock).getTimesHeld());
        assertFalse(worker.runLock.isHeld());
    }
}

package androidx.core.app;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

import java.util.ArrayList;

import app.work.JobEngine;
import app.work.ServiceWorkItem;
import app.work.WakeLockWorker;
import app.work.WorkTarget;
import app.work.WorkTask;

/**
 * Stand-in for AndroidX JobIntentService: queued work is handled one item at a time on a
 * WorkTask. jobImpl is the job engine (made when the service is bound as a job), compatWorkEnqueuer
 * the wake lock keeper and compatQueue the list of items when the service is started instead,
 * curProcessor the running task.
 */
public abstract class JobIntentService extends Service {

    public JobEngine jobImpl;
    public WorkTarget compatWorkEnqueuer;
    public AsyncTask curProcessor;
    public final ArrayList compatQueue = new ArrayList();

    // Starts the work task unless one is running; started says the service's own list has work.
    public void ensureProcessorRunningLocked(boolean started) {
        if (started && compatWorkEnqueuer != null) {
            compatWorkEnqueuer.start();
        }
        if (curProcessor == null) {
            curProcessor = new WorkTask(this, 0);
            curProcessor.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    // Handles one item of work.
    public abstract void onHandleWork();

    // After the task: clears it, and starts again when items are left on the service's own list.
    public void processorFinished() {
        curProcessor = null;
        synchronized (compatQueue) {
            if (compatQueue.size() > 0) {
                ensureProcessorRunningLocked(false);
            } else if (compatWorkEnqueuer != null) {
                compatWorkEnqueuer.stop();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (compatWorkEnqueuer == null) {
            compatWorkEnqueuer = new WakeLockWorker(this, new ComponentName(this, getClass()));
        }
        compatWorkEnqueuer.ensureStarted();
        synchronized (compatQueue) {
            compatQueue.add(new ServiceWorkItem(this, intent, startId));
            ensureProcessorRunningLocked(true);
        }
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (jobImpl == null) {
            jobImpl = new JobEngine(this);
        }
        return jobImpl.getBinder();
    }
}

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
 * WorkTask. k is the job engine (made when the service is bound as a job), l the wake lock keeper
 * and o the list of items when the service is started instead, m the running task.
 */
public abstract class JobIntentService extends Service {

    public JobEngine k;
    public WorkTarget l;
    public AsyncTask m;
    public final ArrayList o = new ArrayList();

    // Starts the work task unless one is running; started says the service's own list has work.
    public void a(boolean started) {
        if (started && l != null) {
            l.start();
        }
        if (m == null) {
            m = new WorkTask(this, 0);
            m.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    // Handles one item of work.
    public abstract void b();

    // After the task: clears it, and starts again when items are left on the service's own list.
    public void c() {
        m = null;
        synchronized (o) {
            if (o.size() > 0) {
                a(false);
            } else if (l != null) {
                l.stop();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (l == null) {
            l = new WakeLockWorker(this, new ComponentName(this, getClass()));
        }
        l.ensureStarted();
        synchronized (o) {
            o.add(new ServiceWorkItem(this, intent, startId));
            a(true);
        }
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (k == null) {
            k = new JobEngine(this);
        }
        return k.getBinder();
    }
}

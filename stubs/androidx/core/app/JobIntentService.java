package androidx.core.app;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

import java.util.ArrayList;

import app.work.JobEngine;
import app.work.WorkTask;

/**
 * Stand-in for AndroidX JobIntentService: queued work is handled one item at a time on a
 * WorkTask; k is the job engine (null when the service runs on its own list o), m the running task.
 */
public abstract class JobIntentService extends Service {

    public JobEngine k;
    public AsyncTask m;
    public final ArrayList o = new ArrayList();

    // Starts the work task unless one is running.
    public void a(boolean restart) {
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
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return k == null ? null : k.getBinder();
    }
}

/*
 * Keeps the CPU awake around background work with two partial wake locks, each tagged with the
 * component's class name. start takes the run lock with a timeout and releases the launch lock;
 * stop releases the run lock. The held flag is changed only under this object's monitor, so
 * repeated start or stop calls do nothing.
 */
package app.work;

import android.content.ComponentName;
import android.content.Context;
import android.os.PowerManager;

public final class WakeLockWorker extends WorkTarget
{

    public WakeLockWorker(Context context, ComponentName componentname)
    {
        super(componentname);
        context.getApplicationContext();
        PowerManager powermanager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        // Both locks are non-reference-counted, so one release
        // undoes any number of acquires.
        launchLock = powermanager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, componentname.getClassName() + ":launch");
        launchLock.setReferenceCounted(false);
        runLock = powermanager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, componentname.getClassName() + ":run");
        runLock.setReferenceCounted(false);
    }

    @Override
    public final void ensureStarted()
    {
        synchronized (this)
        {
        }
    }

    @Override
    public final void start()
    {
        synchronized (this)
        {
            if(held == false)
            {
                held = true;
                // 600000 ms is ten minutes, so the run lock ends by itself if stop is never
                // called.
                runLock.acquire(600000L);
                launchLock.release();
            }
        }
    }

    @Override
    public final void stop()
    {
        synchronized (this)
        {
            if (held)
            {
                held = false;
                runLock.release();
            }
        }
    }

    public final PowerManager.WakeLock launchLock;
    public boolean held;
    public final PowerManager.WakeLock runLock;
}

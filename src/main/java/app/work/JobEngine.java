/*
 * Runs JobIntentService work through JobScheduler. onStartJob stores the JobParameters and asks
 * the service to start processing, which then pulls items through nextWorkItem until it returns
 * null. onStopJob cancels the running processor and clears params under lock. After that,
 * nextWorkItem returns null and EngineWorkItem.stopWork does nothing.
 */
package app.work;

import android.app.job.JobParameters;
import android.app.job.JobServiceEngine;
import android.app.job.JobWorkItem;
import android.os.AsyncTask;

import androidx.core.app.JobIntentService;

public final class JobEngine extends JobServiceEngine
{
    public final Object lock = new Object();
    public JobParameters params;
    public final JobIntentService service;

    public JobEngine(JobIntentService jobintentservice)
    {
        super(jobintentservice);
        service = jobintentservice;
    }

    @Override
    public final boolean onStartJob(JobParameters jobparameters)
    {
        params = jobparameters;
        service.ensureProcessorRunningLocked(false);
        // Returning true tells the scheduler the job keeps running after this method returns.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters jobparameters)
    {
        AsyncTask asynctask = service.curProcessor;
        if (asynctask != null)
        {
            asynctask.cancel(false);
        }
        Object obj = lock;
        synchronized (obj)
        {
            params = null;
        }
        // Returning true asks the scheduler to reschedule the stopped job.
        return true;
    }

    public final EngineWorkItem nextWorkItem() {
        Object obj = lock;
        JobWorkItem job;
        synchronized (obj)
        {
            if (params == null)
            {
                return null;
            }
            job = params.dequeueWork();
        }

        if (job != null)
        {
            // Extras get the service's class loader, so custom Parcelable values in the Intent can
            // be unparceled.
            job.getIntent().setExtrasClassLoader(service.getClassLoader());
            return new EngineWorkItem(this, job);
        } else
        {
            return null;
        }
    }

}

/*
 * Wraps one JobWorkItem that a JobEngine dequeued. It exposes the item's Intent and reports its
 * completion through the engine's current JobParameters.
 */
package app.work;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Intent;

public final class EngineWorkItem implements WorkItem
{

    public EngineWorkItem(JobEngine jobengine, JobWorkItem jobworkitem)
    {
        engine = jobengine;
        workItem = jobworkitem;
    }

    @Override
    public final Intent getIntent()
    {
        return workItem.getIntent();
    }

    @Override
    public final void stopWork()
    {
        // Holding engine.lock stops this from racing onStopJob, which clears params under the same
        // lock. Once params is null, the completion report is skipped.
        Object obj = engine.lock;
        synchronized (obj)
        {
            JobParameters params = engine.params;
            if (params != null)
            {
                params.completeWork(workItem);
            }
        }
    }

    public final JobEngine engine;
    public final JobWorkItem workItem;
}

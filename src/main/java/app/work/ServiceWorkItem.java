/*
 * Work item for when no JobEngine is in use. It carries the Intent and start id of one service
 * start, and finishing it stops the service for that start id.
 */
package app.work;

import android.content.Intent;

import androidx.core.app.JobIntentService;

public final class ServiceWorkItem implements WorkItem
{

    public ServiceWorkItem(JobIntentService service, Intent intent, int startId)
    {
        this.service = service;
        this.intent = intent;
        this.startId = startId;
    }

    @Override
    public final Intent getIntent()
    {
        return intent;
    }

    @Override
    public final void stopWork()
    {
        // stopSelf(startId) stops the service only when startId is its most recent start, so later
        // starts keep it running.
        service.stopSelf(startId);
    }

    public final JobIntentService service;
    public final int startId;
    public final Intent intent;
}

/*
 * One unit of queued work: its Intent, plus a call that marks it done.
 */
package app.work;

import android.content.Intent;

public interface WorkItem
{

    public abstract Intent getIntent();

    public abstract void stopWork();
}

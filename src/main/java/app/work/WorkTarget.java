/*
 * Base for objects that are told to ensureStarted, start and stop around work. The constructor
 * keeps nothing from its ComponentName.
 */
package app.work;

import android.content.ComponentName;

public abstract class WorkTarget
{

    public WorkTarget(ComponentName componentname)
    {
    }

    public abstract void ensureStarted();

    public abstract void start();

    public abstract void stop();
}

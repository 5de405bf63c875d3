package tasks;

/**
 * Stand-in for WorkManager's task executor, which the constraint controllers are built with.
 */
public final class WorkExecutor {
}

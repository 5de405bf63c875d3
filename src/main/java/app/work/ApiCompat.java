/*
 * Thin static wrappers, each forwarding to one platform call on a Context, notification builder or
 * WindowInsets builder. None of them adds checks or logic of its own.
 */
package app.work;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Insets;
import android.view.WindowInsets;

import java.util.concurrent.Executor;

public abstract class ApiCompat
{

    public static boolean bindService(int flags, Context context, Intent intent, ServiceConnection connection, Executor executor)
    {
        // Argument order differs from the platform overload. Flags comes first here but second in
        // the call, and connection callbacks are delivered on the given executor.
        return context.bindService(intent, flags, executor, connection);
    }

    public static void setBubbleMetadata(Notification.Builder builder)
    {
        builder.setBubbleMetadata(null);
    }

    public static void setContextual(Notification.Action.Builder builder, boolean flag)
    {
        builder.setContextual(flag);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets)
    {
        builder.setStableInsets(insets);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets)
    {
        builder.setSystemWindowInsets(insets);
    }
}

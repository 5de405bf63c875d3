/*
 * Keeps a single process-wide holder of the SharedPreferences file named
 * com.google.android.gms.signin.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;

import app.drawable.DrawableHelper;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefs
{
    public final SharedPreferences prefs;
    public final ReentrantLock prefsLock = new ReentrantLock();
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public static SignInPrefs instance;

    /**
     * Creates the instance on the first call while holding instanceLock, so concurrent first calls
     * share one object. Later calls return that object whatever context they pass.
     */
    public static SignInPrefs getInstance(Context context)
    {
        DrawableHelper.checkNotNull(context);
        ReentrantLock reentrantLock = instanceLock;
        reentrantLock.lock();
        try
        {
            if (instance == null)
            {
                // The application context is kept, so the singleton does not hold on to the
                // caller's activity.
                instance = new SignInPrefs(context.getApplicationContext());
            }

            return instance;
        }
        finally
        {
            reentrantLock.unlock();

        }

    }

    public SignInPrefs(Context context)
    {
        prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

}

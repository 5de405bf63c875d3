/*
 * Checks that SignInPrefs.getInstance returns the same object whether it is given an activity or
 * the application. The instance must wrap the application's shared preferences file named
 * com.google.android.gms.signin, opened with mode 0 (private).
 */
package app.signin;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInPrefsTest {

    @Test
    public void givesOneSharedInstanceOnTheApplication() {
        Application app = RuntimeEnvironment.getApplication();
        SignInPrefs prefs = SignInPrefs.getInstance(Robolectric.buildActivity(Activity.class).get());
        assertSame(prefs, SignInPrefs.getInstance(app));
        assertSame(app.getSharedPreferences("com.google.android.gms.signin", 0), prefs.prefs);
    }
}

/*
 * Checks that a NotificationAction built from a title and a PendingIntent uses the open-on-phone
 * icon and keeps the same title and intent. When the icon field is cleared, getIcon must rebuild
 * it from the same resource and store it back, so that a second call returns that very object.
 */
package app.work;

import static org.junit.Assert.*;

import android.app.PendingIntent;
import android.content.Intent;
import com.evrolio.capitalcityquiz.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationActionTest {

    @Test
    public void buildsItsIconTitleAndIntentAndRebuildsALostIcon() {
        PendingIntent intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        NotificationAction action = new NotificationAction("Open on phone", intent);
        assertEquals(R.drawable.common_full_open_on_phone, action.icon.getResId());
        assertEquals("Open on phone", action.title);
        assertSame(intent, action.contentIntent);
        action.icon = null;
        assertEquals(R.drawable.common_full_open_on_phone, action.getIcon().getResId());
        assertSame(action.getIcon(), action.icon);
    }
}

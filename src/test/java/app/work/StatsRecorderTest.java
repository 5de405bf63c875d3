/*
 * Tests StatsRecorder against a real stats table. record() fills the collector with fixed values,
 * wraps it, applies the recorder to a fresh database and returns the stored rows. The tests check
 * that one record holds every expected field, that nothing is written while the ad settings are
 * disabled, and that a failure given to the recorder is handed to the result.
 */
package app.work;

import static org.junit.Assert.*;

import adutil.AdSettingsImpl;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import com.google.android.gms.internal.ads.*;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stats.StatsDatabase;

@RunWith(RobolectricTestRunner.class)
public class StatsRecorderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each test instance opens its own writable stats database, so rows from one test cannot show
     * up in another.
     */
    private final SQLiteDatabase db = new StatsDatabase(context).getWritableDatabase();
    private final AdSettingsImpl settings = new AdSettingsImpl();

    /** Records the session 14 and returns the rows of the stats table. */
    private Cursor record() {
        yd0 collector = new yd0();
        collector.settings = settings;
        collector.context = context;
        collector.connectivityManager = context.getSystemService(ConnectivityManager.class);
        // The distinct values 4 and 11 to 14 let the pattern below tell where each one lands: x=4,
        // J=11, K=12, N=13, P=14. The value 14 also becomes the session column.
        collector.g = 4;
        collector.f.c = 11;
        collector.f.started = 12;
        collector.f.count = 13;
        collector.f.id = 14;
        new StatsRecorder(new d1_2(collector), true, new ArrayList<>(List.of("x")), new jc(), new pc()).apply(db);
        return db.rawQuery("SELECT session, record FROM stats", null);
    }

    @Test
    public void writesOneRecordWithEveryField() {
        Cursor rows = record();
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        assertEquals(14, rows.getLong(0));
        String fields = new String(rows.getBlob(1));
        // The record is a sequence of key=value; pairs in ascending character order, upper-case
        // keys first. M and O may hold any non-empty text, networkType is one digit with an
        // optional minus, and timestamp is any run of digits. L=[x] comes from the one-element
        // list passed in.
        assertTrue(fields, fields.matches("J=11;K=12;L=\\[x\\];M=.+;N=13;O=.+;P=14;V=2;airplaneModeState=1;networkType=-?\\d;timestamp=\\d+;wifiState=1;x=4;"));
    }

    @Test
    public void writesNothingWhenDisabled() {
        // With the settings disabled, applying the recorder must leave the stats table empty.
        settings.disabled = true;
        assertEquals(0, record().getCount());
    }

    @Test
    public void handsTheFailureOn() {
        IOException failure = new IOException();
        SettableResult result = new SettableResult();
        // accept must pass the same IOException object on as the result's error.
        new StatsRecorder(null, null, null, failure, false).accept(result);
        assertSame(failure, result.error);
    }
}

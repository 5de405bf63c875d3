/*
 * Acts as a callback with two uses, each chosen by which constructor built the object. apply
 * records one snapshot of device state in the stats database, unless the settings report disabled.
 * The snapshot covers airplane mode, network type, Wi-Fi state, a timestamp and counters from
 * yd.f, plus the list, config and detail passed in. accept fails the given SettableResult with the
 * stored IOException.
 */
package app.work;

import android.content.ContentResolver;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;

import ads.AdServices;
import adutil.AdSettingsImpl;

import com.google.android.gms.internal.ads.AdConsumer;
import com.google.android.gms.internal.ads.AdFunction;
import com.google.android.gms.internal.ads.SettableResult;
import com.google.android.gms.internal.ads.StatsRecord;
import com.google.android.gms.internal.ads.StatsRecordBuilder;
import com.google.android.gms.internal.ads.cg1;
import com.google.android.gms.internal.ads.d1_2;
import com.google.android.gms.internal.ads.jc;
import com.google.android.gms.internal.ads.mh1;
import com.google.android.gms.internal.ads.pc;
import com.google.android.gms.internal.ads.rj1;
import com.google.android.gms.internal.ads.sg1;
import com.google.android.gms.internal.ads.uf1;
import com.google.android.gms.internal.ads.yd0;

import java.io.IOException;
import java.util.ArrayList;

import stats.StatsDatabase;

/**
 * The fields are untyped, and their meaning depends on the constructor. apply reads them as d1_2,
 * ArrayList, jc and pc. accept reads detail as an IOException. Each method needs an object
 * built by the matching constructor.
 */
public final class StatsRecorder implements AdFunction, AdConsumer
{

    public StatsRecorder(d1_2 _d1_2, boolean flag, ArrayList _arrayList, jc _jc, pc _pc)
    {
        holder = _d1_2;
        active = flag;
        list = _arrayList;
        config = _jc;
        detail = _pc;
    }

    public StatsRecorder(uf1 _uf1, rj1 _rj1, cg1 _cg1, IOException _ioe, boolean flag)
    {
        holder = _uf1;
        list = _rj1;
        config = _cg1;
        detail = _ioe;
        active = flag;
    }

    /**
     * Only i == 3 sets holder and list, to fixed values. Any other value sets active to false and
     * leaves every other field null.
     */
    public StatsRecorder(int i)
    {
        if (i != 3) {
            active = false;
            return;
        }

        holder = sg1.b;
        list = mh1.e;
    }

    @Override
    public final Object apply(Object obj)
    {
        // obj must be an open SQLiteDatabase; the finished record is written to it at the end.
        SQLiteDatabase db = (SQLiteDatabase)obj;
        d1_2 holderDb = (d1_2) holder;
        // When the settings reached through holder.l report disabled, nothing is built or written.
        // In every case apply returns null.
        if (!((AdSettingsImpl)((yd0)holderDb.l).settings).isDisabled())
        {
            yd0 yd = (yd0)holderDb.l;

            // Every field write below follows a b.d() call on the same builder, and that pairing
            // holds for each field.
            StatsRecordBuilder b = StatsRecord.newBuilder();
            b.d();
            StatsRecord.L(b.record, (ArrayList)list);

            ContentResolver contentresolver = yd.context.getContentResolver();
            int i = 0;
            if (Settings.Global.getInt(contentresolver, "airplane_mode_on", 0) != 0)
            {
                i = 1;
            }

            b.d();
            // Stored as 2 when the global setting is non-zero, and as 1 when it is 0 or absent,
            // since getInt falls back to the default 0.
            StatsRecord.setAirplaneModeState(b.record, i != 0 ? 2 : 1);

            i = AdServices.INSTANCE.utils.getNetworkType(yd.context, yd.connectivityManager);

            b.d();
            StatsRecord.setNetworkType(b.record, i);

            long j;
            // yd.f.c is read while holding yd.f.h. The other yd.f values below are read through
            // method calls outside this lock.
            synchronized (yd.f.h)
            {
                j = yd.f.c;
            }
            b.d();
            StatsRecord.J(b.record, j);

            j = yd.f.b();
            b.d();
            StatsRecord.K(b.record, j);

            i = yd.f.a();
            b.d();
            StatsRecord.N(b.record, i);

            b.d();
            StatsRecord.O(b.record, (pc)detail);

            b.d();
            StatsRecord.M(b.record, (jc)config);

            i = yd.g;
            b.d();
            StatsRecord.x(b.record, i);

            boolean flag = active;

            b.d();
            // active uses the same encoding: 2 for true, 1 for false.
            StatsRecord.V(b.record, flag ? 2 : 1);
            j = yd.f.d();

            b.d();
            StatsRecord.P(b.record, j);

            j = System.currentTimeMillis();
            b.d();
            StatsRecord.setTimestamp(b.record, j);

            i = Settings.Global.getInt(yd.context.getContentResolver(), "wifi_on", 0);
            flag = false;
            if (i != 0)
            {
                flag = true;
            }

            b.d();
            // Same 1/2 scheme. For example, wifi_on = 0 gives 1, and any non-zero value gives 2.
            StatsRecord.setWifiState(b.record, !flag ? 1 : 2);

            byte recordBytes[] = ((StatsRecord)b.build()).toByteArray();
            // setFlags is applied with active before the insert. insertStats gets yd.f.d() called
            // again, not the j read earlier.
            StatsDatabase.setFlags(db, active, true);
            StatsDatabase.insertStats(db, ((yd0)holderDb.l).f.d(), recordBytes);
        }

        return null;
    }

    @Override
    public final void accept(Object obj)
    {
        SettableResult result = (SettableResult)obj;
        // detail is cast to IOException; only the second constructor stores one there.
        result.setException((IOException)detail);
    }

    public Object holder;
    public boolean active;
    public Object list;
    public Object config;
    public Object detail;
}

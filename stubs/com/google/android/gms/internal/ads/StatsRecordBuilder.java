package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's record builder: record is the record being written, d() comes before
 * each write (nothing to prepare: the record is written in place), build() gives the record.
 */
public final class StatsRecordBuilder {

    public final StatsRecord record = new StatsRecord();

    public void d() {
    }

    public Object build() {
        return record;
    }
}

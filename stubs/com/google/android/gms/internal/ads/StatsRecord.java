/*
 * Keeps each field's latest value in a TreeMap, so the bytes list names in String order with
 * capitals first: setNetworkType(m, 3) then J(m, 5) gives "J=5;networkType=3;".
 */
package com.google.android.gms.internal.ads;

import java.nio.charset.StandardCharsets;
import java.util.TreeMap;

/**
 * Stand-in for the ad SDK's offline stats record: each static setter keeps one field under that
 * field's name; toByteArray() is the record's bytes, "name=value;" for each field set, by name.
 */
public final class StatsRecord {

    public final TreeMap<String, Object> fields = new TreeMap<>();

    public static StatsRecordBuilder newBuilder() {
        return new StatsRecordBuilder();
    }

    public static void L(StatsRecord m, Object v) { m.fields.put("L", v); }
    public static void setAirplaneModeState(StatsRecord m, int v) { m.fields.put("airplaneModeState", v); }
    public static void setNetworkType(StatsRecord m, int v) { m.fields.put("networkType", v); }
    public static void J(StatsRecord m, long v) { m.fields.put("J", v); }
    public static void K(StatsRecord m, long v) { m.fields.put("K", v); }
    public static void N(StatsRecord m, int v) { m.fields.put("N", v); }
    public static void O(StatsRecord m, pc v) { m.fields.put("O", v); }
    public static void M(StatsRecord m, jc v) { m.fields.put("M", v); }
    public static void x(StatsRecord m, int v) { m.fields.put("x", v); }
    public static void V(StatsRecord m, int v) { m.fields.put("V", v); }
    public static void P(StatsRecord m, long v) { m.fields.put("P", v); }
    public static void setTimestamp(StatsRecord m, long v) { m.fields.put("timestamp", v); }
    public static void setWifiState(StatsRecord m, int v) { m.fields.put("wifiState", v); }

    public byte[] toByteArray() {
        StringBuilder text = new StringBuilder();
        fields.forEach((name, value) -> text.append(name).append('=').append(value).append(';'));
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }
}

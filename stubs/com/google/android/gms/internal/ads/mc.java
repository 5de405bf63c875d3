package com.google.android.gms.internal.ads;

import java.nio.charset.StandardCharsets;
import java.util.TreeMap;

/**
 * Stand-in for the ad SDK's offline stats record: each static setter keeps one field under its
 * own name; e() is the record's bytes, "name=value;" for each field set, by name.
 */
public final class mc {

    public final TreeMap<String, Object> fields = new TreeMap<>();

    public static h81 D() {
        return new h81();
    }

    public static void L(mc m, Object v) { m.fields.put("L", v); }
    public static void v(mc m, int v) { m.fields.put("v", v); }
    public static void w(mc m, int v) { m.fields.put("w", v); }
    public static void J(mc m, long v) { m.fields.put("J", v); }
    public static void K(mc m, long v) { m.fields.put("K", v); }
    public static void N(mc m, int v) { m.fields.put("N", v); }
    public static void O(mc m, pc v) { m.fields.put("O", v); }
    public static void M(mc m, jc v) { m.fields.put("M", v); }
    public static void x(mc m, int v) { m.fields.put("x", v); }
    public static void V(mc m, int v) { m.fields.put("V", v); }
    public static void P(mc m, long v) { m.fields.put("P", v); }
    public static void I(mc m, long v) { m.fields.put("I", v); }
    public static void W(mc m, int v) { m.fields.put("W", v); }

    public byte[] e() {
        StringBuilder text = new StringBuilder();
        fields.forEach((name, value) -> text.append(name).append('=').append(value).append(';'));
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }
}

package androidx.appcompat.widget;

import com.evrolio.activty.Oyun;

/**
 * The current question of an Oyun: k to n the option labels "A: …" to "D: …", o the question id
 * as text, p its marker.
 */
public final class t2_2 {

    public String k;
    public String l;
    public String m;
    public String n;
    public String o;
    public String p;

    public t2_2(Oyun game) {
    }
}

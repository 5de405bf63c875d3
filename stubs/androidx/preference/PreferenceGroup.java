package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX PreferenceGroup: rows in order; findPreference finds one by key,
 * onDetached detaches them.
 */
public class PreferenceGroup extends Preference {

    public final ArrayList<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context, String type, AttributeSet attrs) {
        super(context, type, attrs);
    }

    /**
     * Unlike AndroidX, this never returns the group itself when the group's own key matches.
     */
    public Preference findPreference(String key) {
        for (Preference child : children) {
            if (key.equals(child.key)) {
                return child;
            }
            if (child instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) child).findPreference(key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void onDetached() {
        for (Preference child : children) {
            child.summaryView = null;
            child.checkBox = null;
        }
    }
}

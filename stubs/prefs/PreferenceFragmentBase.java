package prefs;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

/**
 * Stand-in for AndroidX PreferenceFragmentCompat: onCreate makes settings and asks for the screen;
 * its rows are bound into the view once it exists, and again on message 1.
 */
public abstract class PreferenceFragmentBase extends Fragment {

    public SettingsUtils settings;
    public boolean havePreferences;
    public boolean initialized;
    public LinearLayout list;
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1) {
            bindPreferences();
        }
        return true;
    });

    public abstract void onCreatePreferences(String rootKey);

    public Context requireContext() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public Resources getResources() {
        return activity.getResources();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        settings = new SettingsUtils();
        // The root key is always null here. AndroidX's PreferenceFragmentCompat takes it from the
        // fragment's arguments.
        onCreatePreferences(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A scroll view of plain rows stands in for AndroidX's RecyclerView list, so the view of
        // every row is built at once.
        ScrollView scroll = new ScrollView(activity);
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (havePreferences) {
            bindPreferences();
        }
        initialized = true;
    }

    public void bindPreferences() {
        list.removeAllViews();
        for (Preference preference : settings.preferenceScreen.children) {
            list.addView(preference.createView(activity));
        }
    }
}

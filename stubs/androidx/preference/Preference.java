package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

import prefs.PreferenceChangeCallback;
import prefs.PreferenceClickCallback;

/**
 * Stand-in for AndroidX Preference: one row of a settings screen, made from a preferences XML
 * element. A CheckBoxPreference or ListPreference row stores its value in the default preferences
 * and then calls o; any other row calls p.
 */
public class Preference {

    static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public final Context context;
    public final String type;
    public final String key;
    public final CharSequence title;
    public CharSequence summary;
    public final String defaultValue;
    public final CharSequence[] entries;
    public final CharSequence[] entryValues;
    public PreferenceChangeCallback o;
    public PreferenceClickCallback p;
    public TextView summaryView;
    public CheckBox checkBox;

    public Preference(Context context, String type, AttributeSet attrs) {
        this.context = context;
        this.type = type;
        // Reads only android-namespace attributes, as literals or resource ids. Unlike AndroidX,
        // it does not resolve styles or theme attributes.
        key = attrs.getAttributeValue(ANDROID, "key");
        title = text(attrs, "title");
        summary = text(attrs, "summary");
        defaultValue = attrs.getAttributeValue(ANDROID, "defaultValue");
        entries = array(attrs, "entries");
        entryValues = array(attrs, "entryValues");
    }

    private CharSequence text(AttributeSet attrs, String name) {
        int resId = attrs.getAttributeResourceValue(ANDROID, name, 0);
        return resId != 0 ? context.getText(resId) : attrs.getAttributeValue(ANDROID, name);
    }

    private CharSequence[] array(AttributeSet attrs, String name) {
        int resId = attrs.getAttributeResourceValue(ANDROID, name, 0);
        return resId != 0 ? context.getResources().getTextArray(resId) : null;
    }

    public void setSummary(CharSequence summary) {
        this.summary = summary;
        if (summaryView != null) {
            summaryView.setText(summary);
            // Hides the summary only when it is null, whereas AndroidX also hides an empty one.
            summaryView.setVisibility(summary == null ? View.GONE : View.VISIBLE);
        }
    }

    public SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    // The row view: title, summary and, for a check box, its box.
    public View createView(Context viewContext) {
        LinearLayout row = new LinearLayout(viewContext);
        row.setPadding(32, 24, 32, 24);
        LinearLayout texts = new LinearLayout(viewContext);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(viewContext);
        titleView.setText(title);
        titleView.setTextSize(18);
        texts.addView(titleView);
        summaryView = new TextView(viewContext);
        texts.addView(summaryView);
        setSummary(summary);
        row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        if ("CheckBoxPreference".equals(type)) {
            checkBox = new CheckBox(viewContext);
            checkBox.setChecked(getSharedPreferences().getBoolean(key, Boolean.parseBoolean(defaultValue)));
            checkBox.setClickable(false);
            row.addView(checkBox);
        }
        row.setOnClickListener(view -> performClick());
        return row;
    }

    /**
     * Stores the new value before calling o, and the value stays stored whatever o does. AndroidX
     * calls the change listener first and keeps the old value when the listener returns false.
     */
    public void performClick() {
        if ("CheckBoxPreference".equals(type)) {
            boolean checked = !getSharedPreferences().getBoolean(key, Boolean.parseBoolean(defaultValue));
            getSharedPreferences().edit().putBoolean(key, checked).commit();
            if (checkBox != null) {
                checkBox.setChecked(checked);
            }
            if (o != null) {
                o.onPreferenceChange(checked);
            }
        } else if ("ListPreference".equals(type)) {
            String current = getSharedPreferences().getString(key, defaultValue);
            // Shows an AlertDialog directly, where AndroidX shows the list through a dialog
            // fragment.
            new AlertDialog.Builder(context).setTitle(title)
                    .setSingleChoiceItems(entries, Arrays.asList(entryValues).indexOf(current), (dialog, which) -> {
                        String value = entryValues[which].toString();
                        getSharedPreferences().edit().putString(key, value).commit();
                        dialog.dismiss();
                        if (o != null) {
                            o.onPreferenceChange(value);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null).show();
        } else if (p != null) {
            p.onPreferenceClick(this);
        }
    }
}

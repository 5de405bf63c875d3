package prefs;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.preference.PreferenceManager;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import com.evrolio.capitalcityquiz.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * The app's settings: the screen built from R.xml.preferences, kept in the default preferences.
 */
public final class SettingsUtils {

    public PreferenceGroup preferenceScreen;

    // The root element becomes the screen, each element inside it one row.
    public PreferenceScreen inflateScreen(Context context) {
        XmlResourceParser parser = context.getResources().getXml(R.xml.preferences);
        PreferenceScreen screen = null;
        try {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if (screen == null) {
                    screen = new PreferenceScreen(context, parser);
                } else {
                    screen.children.add(new Preference(context, parser.getName(), parser));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException(e);
        } finally {
            parser.close();
        }
        return screen;
    }

    public static String getPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    // Writes the defaults of R.xml.preferences the first time only.
    public static void initPreferences(Context context) {
        PreferenceManager.setDefaultValues(context, R.xml.preferences, false);
    }
}

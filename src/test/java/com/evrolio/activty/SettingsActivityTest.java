/*
 * Robolectric tests for SettingsActivity, driven through its view tree. row() takes the
 * container's first child twice and picks a preference row by index, and summary() reads the
 * second text view inside that row's first child. Game_Main starts before the screen in @Before.
 * The tests check that the toggles and the mode list write default preferences that Game_Main and
 * Oyun read when they next start. They also check that deleting scores clears the per-level
 * preferences and the puan column only after OK, and that feedback starts a mail chooser or shows
 * a toast when nothing can take it.
 */
package com.evrolio.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import actionbar.DecorActionBar;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

import com.evrolio.capitalcityquiz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import quiz.QuizDatabase;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final Screens screens = new Screens();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Screens.app());
    private SettingsActivity screen;

    @Before
    public void open() {
        screens.start(Game_Main.class);
        screen = screens.start(SettingsActivity.class);
    }

    // Rows in the order of the preferences XML: cikis, ses, tit, arkaplan, skorsil, feedback, version.
    private ViewGroup row(int index) {
        ViewGroup rows = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.container)).getChildAt(0);
        return (ViewGroup) ((ViewGroup) rows.getChildAt(0)).getChildAt(index);
    }

    private String summary(int index) {
        return ((TextView) ((ViewGroup) row(index).getChildAt(0)).getChildAt(1)).getText().toString();
    }

    /**
     * Clicks a button of the latest alert dialog, then idles the main looper so that any work the
     * click posted runs before the asserts.
     */
    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Sums puan over all Sorular rows through a fresh connection that is closed before returning.
     */
    private int puan() {
        QuizDatabase database = new QuizDatabase(screen);
        database.openDatabase();
        android.database.Cursor cursor = database.database.rawQuery("SELECT SUM(puan) FROM Sorular", null);
        cursor.moveToFirst();
        int sum = cursor.getInt(0);
        cursor.close();
        database.close();
        return sum;
    }

    @Test
    public void theScreenHasItsTitleAndARowForEachSettingThatTheGameReadsBack() {
        DecorActionBar bar = screen.getDecorActionBar();
        ToolbarWidgetWrapper toolbar = (ToolbarWidgetWrapper) bar.decorToolbar;
        assertEquals("Settings", ((Toolbar) toolbar.customView.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(20, toolbar.displayOptions);
        assertEquals(View.GONE, bar.containerView.getVisibility());
        assertEquals("1.0", summary(6));

        // Clicking the first three rows flips cikis, ses and tit from their default of true to
        // false. Game_Main and Oyun started afterwards must pick up the off values.
        for (int index = 0; index < 3; index++) {
            row(index).performClick();
        }
        assertFalse(preferences.getBoolean("cikis", true));
        assertFalse(preferences.getBoolean("ses", true));
        assertFalse(preferences.getBoolean("tit", true));
        Game_Main menu = screens.start(Game_Main.class);
        assertFalse(menu.exitConfirmEnabled);
        assertFalse(Game_Main.soundEnabled);
        // Oyun keeps sound as an int, so off reads as 0.
        assertEquals(0, screens.start(Oyun.class).soundEnabled);

        // Before the change, the mode summary shows the image-to-capital entry.
        assertEquals("Image to capital", summary(3));
        row(3).performClick();
        // Item 2 of the list stores "3", shown as "Country to capital", and a newly started Oyun
        // reads it as backgroundMode 3.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("3", preferences.getString("arkaplan", null));
        assertEquals("Country to capital", summary(3));
        assertEquals(3, screens.start(Oyun.class).backgroundMode);
    }

    @Test
    public void deletingScoresAsksFirstAndOnlyOkClearsThem() {
        // Seeds a level-4 score of 88 and sets puan to 1 for ids 1 through 29, so the sum is 29.
        Screens.app().getSharedPreferences("4", 0).edit().putString("4", "88").commit();
        QuizDatabase database = new QuizDatabase(screen);
        database.openDatabase();
        database.database.execSQL("UPDATE Sorular SET puan = 1 WHERE id < 30");
        database.close();

        row(4).performClick();
        // Cancel must leave both the preference and the column unchanged.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("88", Screens.app().getSharedPreferences("4", 0).getString("4", null));
        assertEquals(29, puan());

        row(4).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // OK sets every level file from 1 to 8 to the string "0" rather than removing it, zeroes
        // puan and shows the title_alertsonuc toast.
        for (int level = 1; level <= 8; level++) {
            assertEquals("0", Screens.app().getSharedPreferences(String.valueOf(level), 0).getString(String.valueOf(level), null));
        }
        assertEquals(0, puan());
        assertEquals(screen.getString(R.string.title_alertsonuc), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackOpensAMailChooserOrSaysNothingCanTakeIt() {
        row(5).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("mailto", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData().getScheme());

        // With activity checking on, nothing resolves the chooser, so starting it fails and the
        // screen shows intent_mesaj instead.
        shadowOf(screen.getApplication()).checkActivities(true);
        row(5).performClick();
        assertEquals(screen.getString(R.string.intent_mesaj), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAndTheReturnButtonCloseTheScreen() {
        screen.findViewById(R.id.ibReturn).performClick();
        assertTrue(screen.isFinishing());
        // A fresh screen is needed because the first one is already finishing.
        SettingsActivity other = screens.start(SettingsActivity.class);
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }
}

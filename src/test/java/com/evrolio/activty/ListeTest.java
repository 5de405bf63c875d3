/*
 * Robolectric tests for the Liste screen, which lists the Sorular rows that have a score and shows
 * totals taken from the per-level preferences. Each test starts Game_Main first and then opens the
 * question table through QuizDatabase. The first test changes rows and preferences and closes the
 * database before it starts Liste, so the new screen reads the changed data. The second test walks
 * every row and checks that each stored name decrypts with the screen's decrypt method.
 */
package com.evrolio.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrolio.capitalcityquiz.R;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import quiz.QuizDatabase;

@RunWith(RobolectricTestRunner.class)
public class ListeTest {

    /**
     * The Screens constructor sets the paused AsyncTask executor, so this field must be built
     * before any screen starts.
     */
    private final Screens screens = new Screens();
    private QuizDatabase database;

    @Before
    public void firstStart() {
        database = new QuizDatabase(screens.start(Game_Main.class));
        database.openDatabase();
    }

    @Test
    public void theListShowsEachQuestionAnsweredRightWithItsImageAndTheTotals() {
        Liste empty = screens.start(Liste.class);
        assertEquals(View.VISIBLE, empty.emptyView.getVisibility());
        assertEquals(View.GONE, empty.listView.getVisibility());
        // With no row scored yet, the count is 0 out of the 204 rows that the second test counts.
        assertEquals("Correct: 0/204", empty.correctText.getText().toString());

        // Marking ids 5 and 47 as right gives exactly two listed rows.
        database.database.execSQL("UPDATE Sorular SET puan = 1 WHERE id IN (5, 47)");
        database.close();
        // A level score is a string stored in the preferences file named by the level number,
        // under that same key. Level 1's 60 plus level 2's 24 gives the total of 84 checked below.
        Screens.app().getSharedPreferences("1", 0).edit().putString("1", "60").commit();
        Screens.app().getSharedPreferences("2", 0).edit().putString("2", "24").commit();
        Liste screen = screens.start(Liste.class);
        assertEquals(2, screen.listView.getAdapter().getCount());
        // The first row belongs to id 5, so its text and its ulke5 drawable must both match that
        // id.
        View row = screen.listView.getAdapter().getView(0, null, screen.listView);
        assertEquals("Luanda", ((TextView) row.findViewById(R.id.alis)).getText().toString());
        assertEquals(R.drawable.ulke5, shadowOf(((ImageView) row.findViewById(R.id.durum)).getDrawable()).getCreatedFromResId());
        assertEquals("Total score: 84", screen.totalScoreText.getText().toString());
        assertEquals("Correct: 2/204", screen.correctText.getText().toString());

        // Clicking the second row, id 47, shows its name as a toast.
        screen.listView.performItemClick(null, 1, 1);
        assertEquals("Nicosia", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.ibReturn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void everyNameDecryptsWithTheKeyAndOnlyTwoCountriesShareACapital() throws Exception {
        // Liste is started only to reach its decrypt method, and the cursor reads the stored names
        // in id order.
        Liste screen = screens.start(Liste.class);
        Cursor cursor = database.database.rawQuery("SELECT id, capital_en, country_en FROM Sorular ORDER BY id", null);
        Set<String> capitals = new HashSet<>();
        while (cursor.moveToNext()) {
            assertFalse(screen.decrypt(cursor.getString(2)).isEmpty());
            boolean unique = capitals.add(screen.decrypt(cursor.getString(1)));
            // Capital names are all distinct except at id 50, whose capital repeats one from a
            // lower id, so add returns false only there.
            assertEquals(cursor.getInt(0) != 50, unique);
        }
        assertEquals(204, cursor.getCount());
        cursor.close();
        database.close();
    }
}

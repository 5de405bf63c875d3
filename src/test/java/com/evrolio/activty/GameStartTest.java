/*
 * Tests the level list screen. Each level's score is saved as a string in a preferences file named
 * by the level number, under a key with the same name. The screen shows eight levels and the total
 * of the saved scores. A level opens when the level before it has a score of at least 51, and a
 * star icon is chosen by the level's own score. row() builds a fresh row through the adapter on
 * each call, so rows reflect scores saved after the screen started.
 */
package com.evrolio.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.evrolio.capitalcityquiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import quiz.GradeRowHolder;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

    private final Screens screens = new Screens();

    /**
     * Level n, counted from 1, is stored in the file "n" under the key "n", so scores[0] belongs
     * to level 1.
     */
    private static void save(String... scores) {
        for (int level = 1; level <= scores.length; level++) {
            Screens.app().getSharedPreferences(String.valueOf(level), 0).edit()
                    .putString(String.valueOf(level), scores[level - 1]).commit();
        }
    }

    /**
     * getView with no view to recycle builds a new row, and its tag is the holder with the row's
     * views.
     */
    private static GradeRowHolder row(Game_Start screen, int position) {
        return (GradeRowHolder) screen.levelAdapter.getView(position, null, screen.levelGrid).getTag();
    }

    @Test
    public void theListShowsEightLevelsAndTheirTotalAndStartsOnlyOpenOnes() {
        screens.start(Game_Main.class);
        save("60", "40");
        Game_Start screen = screens.start(Game_Start.class);
        assertEquals(8, screen.levelGrid.getAdapter().getCount());
        assertEquals("Level-8", row(screen, 7).levelText.getText().toString());
        // 60 + 40 for the two saved levels gives 100.
        assertEquals("Total score: 100", screen.totalScoreText.getText().toString());

        // Position 2 (level 3) stays locked because level 2 scored 40, so no screen starts.
        // Position 1 (level 2) opens because level 1 scored 60, and Oyun.level becomes position +
        // 1 = 2.
        screen.levelGrid.performItemClick(null, 2, 2);
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.levelGrid.performItemClick(null, 1, 1);
        assertEquals(Oyun.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, Oyun.level);

        screen.findViewById(R.id.ibReturn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aLevelOpensAt51AndShowsStarsByItsScore() {
        // Level 1 always shows its score even at 0, while level 2 is locked behind a 0.
        save("0", "0");
        Game_Start screen = screens.start(Game_Start.class);
        assertEquals(View.VISIBLE, row(screen, 0).scoreText.getVisibility());
        assertEquals(View.VISIBLE, row(screen, 1).lockIcon.getVisibility());

        // Traced through the examples below: 100 gives five stars, 95 four, 75 three, 65 two and
        // 55 one, all in white text. 50 gives no star and red text, and keeps level 7 locked.
        save("100", "95", "75", "65", "55", "50", "0");
        int[] stars = { R.drawable.besyildiz, R.drawable.dortyildiz, R.drawable.ucyildiz, R.drawable.ikiyildiz, R.drawable.biryildiz };
        for (int position = 0; position < stars.length; position++) {
            GradeRowHolder row = row(screen, position);
            assertEquals(screen.getColor(R.color.white), row.scoreText.getCurrentTextColor());
            assertEquals(stars[position], shadowOf(row.starIcon.getDrawable()).getCreatedFromResId());
        }
        assertEquals(View.GONE, row(screen, 5).starIcon.getVisibility());
        assertEquals(screen.getColor(R.color.red), row(screen, 5).scoreText.getCurrentTextColor());
        assertEquals(View.VISIBLE, row(screen, 6).lockIcon.getVisibility());
        // Raising level 6 to 51 opens level 7, which then shows "Score: 0"; the change appears
        // without restarting the screen.
        save("100", "95", "75", "65", "55", "51", "0");
        assertEquals(View.GONE, row(screen, 6).lockIcon.getVisibility());
        assertEquals("Score: 0", row(screen, 6).scoreText.getText().toString());
    }
}

/*
 * Robolectric tests for Oyun, the quiz round, in which each level asks its own block of question
 * ids, for example 51–75 for level 3. The play helper writes the 'arkaplan' mode preference and
 * the static Oyun.level, then starts the screen through Screens. The other helpers read the
 * current question id and right letter, click the right or a wrong cell of the option grid, and
 * count scored rows in the database. Results are checked in the screen's text views, in the
 * per-level preferences and in the puan column.
 */
package com.evrolio.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import quiz.QuizDatabase;

@RunWith(RobolectricTestRunner.class)
public class OyunTest {

    /**
     * This must be built before any activity starts, so that AsyncTasks run on its paused executor
     * and settle can drain them.
     */
    private final Screens screens = new Screens();

    @Before
    public void firstStart() {
        screens.start(Game_Main.class);
    }

    /**
     * Both values are set before the screen starts so the new screen picks them up. Because level
     * is static, it stays set for later starts in the same test.
     */
    private Oyun play(int level, String mode) {
        PreferenceManager.getDefaultSharedPreferences(Screens.app()).edit().putString("arkaplan", mode).commit();
        Oyun.level = level;
        return screens.start(Oyun.class);
    }

    private static int id(Oyun game) {
        return Integer.parseInt(game.data.questionId);
    }

    private static String capital(Oyun game, int id) throws Exception {
        // encryptedNames is indexed from 0 while question ids start at 1, so id 51 reads entry 50.
        return game.decrypt(Oyun.encryptedNames.get(id - 1));
    }

    /**
     * correctAnswer is a letter whose index in "ABCD" is its grid position. A wrong answer taps
     * the next position and wraps around, so right C (2) taps D (3) and right D (3) taps A (0).
     */
    private static void answer(Oyun game, boolean right) {
        int position = "ABCD".indexOf(game.correctAnswer);
        game.optionAdapter.getView(right ? position : (position + 1) % 4, null, game.optionGrid).performClick();
    }

    /**
     * Counts the rows with puan above zero that also match the given SQL condition, using a fresh
     * connection that is closed before returning.
     */
    private static int answered(Oyun game, String where) {
        QuizDatabase database = new QuizDatabase(game);
        database.openDatabase();
        android.database.Cursor cursor = database.database.rawQuery("SELECT id FROM Sorular WHERE puan > 0 AND " + where, null);
        int count = cursor.getCount();
        cursor.close();
        database.close();
        return count;
    }

    @Test
    public void aLevelAsksEachOfItsQuestionsOnceThenShowsTheScoreAndOpensTheNext() throws Exception {
        Oyun game = play(3, "1");
        assertEquals("Level-3", game.levelText.getText().toString());
        Set<Integer> asked = new HashSet<>();
        // Each of the 25 questions must be new, must lie in the level-3 id range, and must have
        // exactly one option that starts with the decrypted capital, ';' and the right letter.
        for (int question = 1; question <= 25; question++) {
            assertEquals("Question " + question, game.scoreText.getText().toString());
            assertTrue(asked.add(id(game)));
            assertTrue(id(game) > 50 && id(game) <= 75);
            assertEquals(View.VISIBLE, game.questionImage.getVisibility());
            int right = 0;
            for (String option : Oyun.optionList) {
                right += option.startsWith(capital(game, id(game)) + ";" + game.correctAnswer) ? 1 : 0;
            }
            assertEquals(4, Oyun.optionList.size());
            assertEquals(1, right);
            answer(game, true);
            // Each right answer adds 4, so after question n the total is 4n and reaches 100 at
            // question 25.
            assertEquals("Total score: " + question * 4, game.totalScoreText.getText().toString());
        }
        assertEquals(View.VISIBLE, game.levelResultLayout.getVisibility());
        assertEquals("Score: 100", game.resultText.getText().toString());
        // The level result is saved as a string in preferences file "3" under key "3".
        assertEquals("100", game.getSharedPreferences("3", 0).getString("3", null));
        assertEquals(25, answered(game, "seviye = 3"));

        // Next moves the static level to 4 and restarts the count at question 1, with ids from 76
        // to 100.
        game.nextButton.performClick();
        assertEquals(4, Oyun.level);
        assertEquals("Level-4", game.levelText.getText().toString());
        assertEquals("Question 1", game.scoreText.getText().toString());
        assertEquals(View.VISIBLE, game.gameLayout.getVisibility());
        assertTrue(id(game) > 75 && id(game) <= 100);
    }

    @Test
    public void aWrongOptionIsDisabledAndShowsTheRightAnswerAndTheQuestionScoresNothing() throws Exception {
        Oyun game = play(1, "3");
        int question = id(game);
        // The wrong tap hits the next position, so that option's string is expected to end with
        // the ';1' marker.
        int wrong = ("ABCD".indexOf(game.correctAnswer) + 1) % 4;
        answer(game, false);
        assertTrue(Oyun.optionList.get(wrong).endsWith(";1"));
        assertFalse(game.optionAdapter.getView(wrong, null, game.optionGrid).isEnabled());
        assertEquals(View.VISIBLE, game.resultLayout.getVisibility());
        assertTrue(game.correctAnswerText.getText().toString().endsWith(capital(game, question)));

        // After a wrong tap, the right answer still moves on to question 2 but scores nothing,
        // neither in the total nor in the puan column.
        answer(game, true);
        assertEquals("Question 2", game.scoreText.getText().toString());
        assertEquals(View.GONE, game.resultLayout.getVisibility());
        assertEquals("Total score: 0", game.totalScoreText.getText().toString());
        assertEquals(0, answered(game, "id = " + question));
    }

    // Taps the option with that letter as the grid lays it out, once the grid has laid out again.
    private static void tap(Oyun game, String letter) {
        game.optionGrid.findViewWithTag(letter).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void wrongTapsOnTheLaidOutGridDisableOnlyTheTappedOptions() {
        Oyun game = play(4, "2");
        String right = game.correctAnswer;
        // The first wrong tap is at the mirror of the right option's place, the second anywhere else.
        String first = String.valueOf("DCBA".charAt("ABCD".indexOf(right)));
        // Removing the right letter and the first tapped letter leaves two letters, and the first
        // of them is taken. For example, right B makes first C, which leaves "AD" and gives A.
        String second = "ABCD".replace(right, "").replace(first, "").substring(0, 1);
        tap(game, first);
        tap(game, second);
        for (String letter : new String[] { "A", "B", "C", "D" }) {
            boolean tapped = letter.equals(first) || letter.equals(second);
            // Only the two tapped cells are disabled, while the right cell stays enabled for the
            // final tap.
            assertEquals(letter, !tapped, game.optionGrid.findViewWithTag(letter).isEnabled());
        }
        tap(game, right);
        assertEquals("Question 2", game.scoreText.getText().toString());
    }

    @Test
    public void eachModeAsksWithItsOwnViews() throws Exception {
        // Mode 3 hides the image and shows the decrypted country, and the text before ';' in the
        // right option is the capital.
        Oyun byCountry = play(1, "3");
        assertEquals(View.GONE, byCountry.questionImage.getVisibility());
        assertEquals(byCountry.decrypt(Oyun.encryptedAnswers.get(id(byCountry) - 1)), byCountry.questionText.getText().toString());
        assertEquals(capital(byCountry, id(byCountry)),
                Oyun.optionList.get("ABCD".indexOf(byCountry.correctAnswer)).split(";")[0]);

        // Mode 2 shows the capital as text in a two-column grid, and the first field of the right
        // option holds the id minus 1.
        Oyun byImage = play(1, "2");
        assertEquals(capital(byImage, id(byImage)), byImage.questionText.getText().toString());
        assertEquals(2, byImage.optionGrid.getNumColumns());
        assertEquals(String.valueOf(id(byImage) - 1), Oyun.optionList.get("ABCD".indexOf(byImage.correctAnswer)).split(";")[0]);
    }

    @Test
    public void countriesSharingACapitalShowTheirOwnImageAndNeverEachOther() throws Exception {
        Oyun game = play(2, "2");
        QuizDatabase database = game.dbHelper;
        // Ids 47 and 50 share a capital. For each one, every other level-2 row is marked with
        // gorme = 1 and that row is reset, so reloading must pick it. Its right option must carry
        // its own id minus 1, never the other id's.
        for (int question : new int[] { 47, 50 }) {
            database.openDatabase();
            database.database.execSQL("UPDATE Sorular SET gorme = 1 WHERE seviye = 2 AND id != ?", new Object[] { question });
            database.database.execSQL("UPDATE Sorular SET gorme = 0 WHERE id = ?", new Object[] { question });
            database.close();
            game.loadFilteredQuestions();
            assertEquals(question, id(game));
            assertEquals(String.valueOf(question - 1), Oyun.optionList.get("ABCD".indexOf(game.correctAnswer)).split(";")[0]);
        }
    }

    @Test
    public void aLevelResultKeepsTheBetterScoreAndOpensTheNextLevelFrom51() {
        Oyun game = play(8, "1");
        // The stored 90 is better than the 48 this run scores, so it must survive. Retry restarts
        // the level after the preference is written.
        game.getSharedPreferences("8", 0).edit().putString("8", "90").commit();
        game.retryButton.performClick();
        // Level 8 has 29 questions. The first 14 are answered right at once, and the last 15 only
        // after one wrong tap. 14 × 100 / 29 is 48.27, and dropping the fraction gives the 48
        // shown.
        for (int question = 1; question <= 29; question++) {
            if (question > 14) {
                answer(game, false);
            }
            answer(game, true);
        }
        assertEquals(View.VISIBLE, game.levelResultLayout.getVisibility());
        assertEquals("Score: 48", game.resultText.getText().toString());
        // At 48 the next button stays hidden, and the better stored 90 is kept.
        assertEquals(View.GONE, game.nextButton.getVisibility());
        assertEquals("90", game.getSharedPreferences("8", 0).getString("8", null));

        game.retryButton.performClick();
        assertEquals("Question 1", game.scoreText.getText().toString());
        for (int question = 1; question <= 29; question++) {
            answer(game, true);
        }
        // A full run at 100 replaces 90. On level 8, next then closes the screen instead of
        // starting another level.
        assertEquals("100", game.getSharedPreferences("8", 0).getString("8", null));
        game.nextButton.performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void comingBackShowsThePauseOverlayUntilTapped() {
        // The screen is built directly rather than through Screens, so no background work is
        // drained. A pause followed by a resume must bring up the overlay.
        Oyun game = Robolectric.buildActivity(Oyun.class).setup().pause().resume().get();
        assertEquals(View.VISIBLE, game.pauseText.getVisibility());
        game.pauseText.performClick();
        assertEquals(View.GONE, game.pauseText.getVisibility());
        game.returnButton.performClick();
        assertTrue(game.isFinishing());
    }
}

package androidx.appcompat.widget;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.evrolio.activty.Oyun;
import com.evrolio.capitalcityquiz.R;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;

import app.ads.AppHelper;
import app.quiz.OptionsAdapter;

/**
 * Answers the current question with the tapped option, whose tag is its letter.
 *
 * <p>A wrong option is marked wrong and disabled, and llResult shows the right answer; the
 * question then scores nothing. A right one moves on, scoring when nothing was revealed. After
 * levelLimit questions the level result shows the score out of 100, and a better score is saved.
 */
public final class OptionButtonListener implements View.OnClickListener {

    public final OptionsAdapter adapter;

    public OptionButtonListener(OptionsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Oyun game = adapter.game;
        if (game.soundEnabled == 1) {
            AppHelper.playSound(5);
        }
        String tag = (String) view.getTag();
        boolean revealed = game.resultLayout.getVisibility() == View.VISIBLE;
        try {
            if (!tag.equals(game.correctAnswer)) {
                // Items are in letter order A to D; flag 1 disables the option and shows it wrong.
                int position = "ABCD".indexOf(tag);
                String[] item = ((String) adapter.items.get(position)).split(";");
                ((ArrayList<String>) adapter.items).set(position, item[0] + ";" + item[1] + ";1");
                // Set again, as each question's loader does, so the grid makes new buttons: a
                // recycled one would keep another option's state.
                game.optionGrid.setAdapter(adapter);
                int index = Integer.parseInt(game.data.questionId) - 1;
                game.correctAnswerText.setText(game.decrypt(Oyun.encryptedAnswers.get(index)) + " - "
                        + game.decrypt(Oyun.encryptedNames.get(index)));
                game.resultLayout.setVisibility(View.VISIBLE);
                game.correctAnswerText.setVisibility(View.VISIBLE);
                return;
            }
            Resources resources = game.getResources();
            if (!revealed) {
                game.score++;
                ContentValues values = new ContentValues();
                values.put("puan", 1);
                game.dbHelper.openDatabase();
                game.dbHelper.database.update("Sorular", values, "id = ?", new String[] { game.data.questionId });
                game.dbHelper.close();
                game.totalScoreText.setText(resources.getString(R.string.toplamskor) + " " + levelScore(game));
            }
            if (game.questionIndex >= game.levelLimit) {
                showLevelResult(game, resources);
            } else if (game.backgroundMode == 1) {
                game.loadImageQuestions();
            } else if (game.backgroundMode == 2) {
                game.loadFilteredQuestions();
            } else {
                game.loadTextAnswerQuestions();
            }
        } catch (GeneralSecurityException | UnsupportedEncodingException ignored) {
        }
    }

    // Right answers out of 100: every question of the level right gives exactly 100.
    private static int levelScore(Oyun game) {
        return game.score * 100 / game.levelLimit;
    }

    private static void showLevelResult(Oyun game, Resources resources) {
        int points = levelScore(game);
        game.gameLayout.setVisibility(View.GONE);
        game.levelResultLayout.setVisibility(View.VISIBLE);
        game.resultText.setText(resources.getString(R.string.skor) + points);
        game.totalQuestionsText.setText(resources.getString(R.string.dogru) + " " + game.score + "/" + game.levelLimit);
        // The next level opens at 51, as in the level list.
        game.nextButton.setVisibility(points >= 51 ? View.VISIBLE : View.GONE);
        if (points > game.savedScore) {
            game.getSharedPreferences(String.valueOf(Oyun.level), Context.MODE_PRIVATE).edit()
                    .putString(String.valueOf(Oyun.level), String.valueOf(points)).commit();
            game.savedScore = points;
        }
    }
}

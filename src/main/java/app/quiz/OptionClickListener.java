package app.quiz;

import android.view.View;

import com.evrolio.activty.Oyun;
import com.evrolio.capitalcityquiz.R;

/**
 * Click actions for {@link Oyun}:
 *   0     — hide the overlay
 *   1     — advance to the next level, or finish after level 8
 *   2     — restart the game
 *   other — close the activity
 */
public final class OptionClickListener implements View.OnClickListener {

    public final int action;
    public final Oyun game;

    public OptionClickListener(Oyun game, int action) {
        this.action = action;
        this.game = game;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: // dismiss the overlay
                game.pauseText.setVisibility(View.GONE);
                game.paused = false;
                break;
            case 1: // advance to next level
                // Oyun.level is static, so the value is shared by every Oyun instance.
                Oyun.level++;
                game.levelText.setText(game.getResources().getString(R.string.seviye) + "-" + Oyun.level);

                // Level 8 gets a limit of 29 and every other level 25. This runs before the finish
                // check, so passing level 8 sets 25.
                if (Oyun.level == 8) {
                    game.levelLimit = 29;
                } else {
                    game.levelLimit = 25;
                }

                // If the level exceeds 8, the game is over
                if (Oyun.level > 8) {
                    game.finish();
                    break;
                }
                Oyun.resetGame(game);
                break;
            case 2: // start a fresh game
                Oyun.resetGame(game);
                break;
            default: // close the activity
                game.finish();
                break;
        }
    }
}

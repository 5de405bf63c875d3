package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.evrolio.activty.Game_Main;
import com.evrolio.activty.Game_Start;
import com.evrolio.activty.Liste;
import com.evrolio.activty.Oyun;

import quiz.LevelInfo;

/**
 * Row taps: type 2 a level of Game_Start, type 3 an answered question of Liste.
 */
public final class RowClickListener implements AdapterView.OnItemClickListener {

    public final Object target;
    public final int type;

    public RowClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Game_Main.playClickSound();
        switch (type) {
            // type 2 — start the level when it is open, as LevelAdapter shows it: the first level,
            // a level with a saved score, or one whose previous level reached 51
            case 2: {
                Game_Start startActivity = (Game_Start) target;
                if (position == 0 || savedScore(startActivity, position + 1) != 0 || savedScore(startActivity, position) >= 51) {
                    Oyun.level = position + 1;
                    startActivity.startActivity(new Intent(startActivity, Oyun.class));
                    startActivity.overridePendingTransition(android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right);
                }
                break;
            }
            // type 3 — show the row's decrypted text
            default: {
                Liste listeActivity = (Liste) target;
                try {
                    String text = listeActivity.decrypt(((LevelInfo) parent.getItemAtPosition(position)).text);
                    Toast.makeText(listeActivity, text, Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {}
                break;
            }
        }
    }

    private static int savedScore(Game_Start activity, int level) {
        return Integer.parseInt(activity.getSharedPreferences(String.valueOf(level), Context.MODE_PRIVATE).getString(String.valueOf(level), "0"));
    }
}

/*
 * Backs a list of levels where each row shows the level name plus either a lock icon or a score,
 * with a star image chosen by score range. Scores are read per row from SharedPreferences keyed by
 * the 1-based level number, and a row's lock depends on its own and the previous level's stored
 * score. Rows are recycled through a GradeRowHolder kept as the view tag.
 */
package quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrolio.activty.Game_Start;
import com.evrolio.capitalcityquiz.R;

import java.util.ArrayList;

public final class LevelAdapter extends BaseAdapter {
    public final Context context;
    public ArrayList<String> levels = new ArrayList<>();

    /**
     * The list is kept by reference; its size is the row count.
     */
    public LevelAdapter(Game_Start context, ArrayList<String> levels) {
        this.context = context;
        this.levels = levels;
    }

    public int getCount() {
        return this.levels.size();
    }

    public Object getItem(int position) {
        return this.levels.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final GradeRowHolder holder;
        // A new row is inflated and its views cached in a holder set as the tag; a recycled row
        // reuses that holder, so each branch below sets the visibility of every view it relies on.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.seviyegrup_row, null);
            holder = new GradeRowHolder();
            holder.levelText = (TextView) convertView.findViewById(R.id.txt_seviyeno);
            holder.scoreText = (TextView) convertView.findViewById(R.id.txt_seviyeskor);
            holder.lockIcon = (ImageView) convertView.findViewById(R.id.img_grup_kilit);
            holder.starIcon = (ImageView) convertView.findViewById(R.id.img_yildiz);
            convertView.setTag(holder);
        } else {
            holder = (GradeRowHolder) convertView.getTag();
        }
        // Both the preferences file name and the key are the 1-based level number, so row 0 reads
        // key "1" in file "1"; an absent entry yields "0", meaning no score. A non-numeric stored
        // value makes parseInt throw NumberFormatException.
        String scoreStr = context.getSharedPreferences(String.valueOf(position + 1), Context.MODE_PRIVATE).getString(String.valueOf(position + 1), "0");
        final int score = Integer.parseInt(scoreStr);
        if (score == 0) {
            // The first level is never locked, so with no score it shows a red score of 0.
            if (position == 0) {
                holder.scoreText.setVisibility(View.VISIBLE);
                holder.lockIcon.setVisibility(View.GONE);
                holder.starIcon.setVisibility(View.GONE);
                holder.scoreText.setText(context.getResources().getString(R.string.skor) + score);
                holder.scoreText.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                // a level stays locked until the previous one reached a score of 51
                String previousScoreStr = context.getSharedPreferences(String.valueOf(position - 1 + 1), Context.MODE_PRIVATE).getString(String.valueOf(position - 1 + 1), "0");
                // position - 1 + 1 equals position, the 1-based number of the previous level; row
                // 3 reads file and key "3".
                int previousScore = Integer.parseInt(previousScoreStr);
                if (previousScore >= 51) {
                    holder.scoreText.setVisibility(View.VISIBLE);
                    holder.lockIcon.setVisibility(View.GONE);
                    holder.starIcon.setVisibility(View.GONE);
                    holder.scoreText.setText(context.getResources().getString(R.string.skor) + 0);
                    holder.scoreText.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    // Previous level below 51 or unplayed: hide score and star and show only the
                    // lock.
                    holder.scoreText.setVisibility(View.GONE);
                    holder.starIcon.setVisibility(View.GONE);
                    holder.lockIcon.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Any nonzero stored score unlocks the row whatever the previous level holds; the star
            // is hidden first and shown again only for passing scores.
            holder.scoreText.setVisibility(View.VISIBLE);
            holder.lockIcon.setVisibility(View.GONE);
            holder.starIcon.setVisibility(View.GONE);
            holder.scoreText.setText(context.getResources().getString(R.string.skor) + score);
            // Scores of 51 and up show in white with a star image; lower nonzero scores stay red
            // with no star.
            if (score >= 51) {
                holder.scoreText.setTextColor(context.getResources().getColor(R.color.white));
                holder.starIcon.setVisibility(View.VISIBLE);
                if (score >= 51 && score < 60) {
                    holder.starIcon.setImageResource(R.drawable.biryildiz);
                } else if (score >= 60 && score < 70) {
                    holder.starIcon.setImageResource(R.drawable.ikiyildiz);
                } else if (score >= 70 && score < 90) {
                    holder.starIcon.setImageResource(R.drawable.ucyildiz);
                } else if (score < 90 || score >= 100) {
                    if (score == 100) {
                        holder.starIcon.setImageResource(R.drawable.besyildiz);
                    }
                } else {
                    holder.starIcon.setImageResource(R.drawable.dortyildiz);
                }
            } else {
                holder.scoreText.setTextColor(context.getResources().getColor(R.color.red));
            }
        }
        // The level name always comes from the list, whatever the lock state.
        holder.levelText.setText(levels.get(position));
        return convertView;
    }
}

package app.quiz;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.OptionButtonListener;

import com.evrolio.activty.Oyun;
import com.evrolio.capitalcityquiz.R;

import java.util.ArrayList;

/**
 * BaseAdapter for the options grid of {@link Oyun}: each cell is an AppCompatButton.
 *
 * <p>Item format: "text;tag;flag" — a non-zero flag marks the option as wrong
 * and disables its button.
 */
public final class OptionsAdapter extends BaseAdapter {

    public final Oyun game;
    public final Context context;
    public ArrayList items = new ArrayList();

    public OptionsAdapter(Oyun gameActivity, Context ctx, ArrayList data) {
        this.game = gameActivity;
        this.context = ctx;
        items = data;
    }

    @Override
    public final int getCount() { return items.size(); }

    @Override
    public final Object getItem(int position) { return items.get(position); }

    @Override
    public final long getItemId(int position) { return position; }

    /**
     * A new button gets its background, colour and click listener once. A recycled one keeps
     * whatever the previous position set.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AppCompatButton button;
        Oyun activity = game;

        if (convertView == null) {
            button = new AppCompatButton(context, null);
            // In image mode no background is set here; it comes from the item's image below.
            int layoutMode = activity.backgroundMode;
            if (layoutMode == 1) {
                // Text mode — use row selector background
                button.setBackgroundResource(R.drawable.row_selector_button);
            } else if (layoutMode == 2) {
                // Image mode — fixed size layout params
                button.setLayoutParams(activity.gridItemParams);
            } else {
                // Default fallback — same as text mode
                button.setBackgroundResource(R.drawable.row_selector_button);
            }
            button.setTextColor(Color.WHITE);
            button.setText("");
            button.setOnClickListener(new OptionButtonListener(this));
        } else {
            button = (AppCompatButton) convertView;
        }

        // item string: text;tag;flag — delimited by semicolons
        String[] t = ((String) items.get(position)).split(";");

        int layoutMode = activity.backgroundMode;
        if (layoutMode == 1) {
            // Text mode — t[0] is the option text
            button.setText(String.valueOf(t[0]));
        } else if (layoutMode == 2) {
            // Image mode — t[0] is the image resource index
            button.setBackgroundResource(((int[]) activity.imageHolder.images)[Integer.parseInt(t[0])]);
        } else {
            // Default fallback — same as text mode
            button.setText(String.valueOf(t[0]));
        }

        // Store the key in the tag
        button.setTag(String.valueOf(t[1]));

        // If the flag is not 0, this option is marked as wrong
        if (Integer.parseInt(String.valueOf(t[2])) != 0) {
            int layoutMode2 = activity.backgroundMode;
            if (layoutMode2 == 1) {
                // Text mode — wrong-answer background
                button.setBackgroundResource(R.drawable.yanlis_btn_option);
            } else if (layoutMode2 == 2) {
                // Image mode — error drawable below the image
                button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.hata);
            } else {
                // Default fallback — same as text mode
                button.setBackgroundResource(R.drawable.yanlis_btn_option);
            }
            button.setEnabled(false);
        }

        return button;
    }
}

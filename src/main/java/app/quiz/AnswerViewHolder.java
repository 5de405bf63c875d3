package app.quiz;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached views for an answer-list row: textView (alis) and imageView (durum).
 */
public final class AnswerViewHolder {
    /**
     * Stored as the row's tag so recycled rows skip findViewById.
     */
    public TextView textView;
    public ImageView imageView;
}

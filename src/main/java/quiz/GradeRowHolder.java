/*
 * Holds a level row's two text views and two icons for reuse by the adapter.
 */
package quiz;

import android.widget.ImageView;
import android.widget.TextView;

public final class GradeRowHolder {
    public TextView levelText;
    public TextView scoreText;
    public ImageView starIcon;
    public ImageView lockIcon;
}

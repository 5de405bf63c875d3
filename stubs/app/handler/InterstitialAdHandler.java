package app.handler;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's interstitial: a plain full-screen ad that a tap closes.
 */
public final class InterstitialAdHandler {

    public void show(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText("Advertisement\n\n(tap to close)");
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        text.setOnClickListener(view -> dialog.dismiss());
        dialog.setContentView(text);
        dialog.show();
    }
}

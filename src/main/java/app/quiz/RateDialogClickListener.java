/*
 * Handles the rate dialog's buttons using the action fixed at construction; the which argument is
 * never read. Action 0 plays the click sound, records that the user chose to rate, and tries to
 * open the app's store listing. Any other action ends the process.
 */
package app.quiz;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.internal.ads.AppUtil;
import com.evrolio.activty.Game_Main;
import com.evrolio.capitalcityquiz.R;

/**
 * Click listener for the rate dialog of {@link Game_Main}: action 0 opens the
 * app's store page, any other action exits the application.
 */
public final class RateDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final Game_Main activity;

    public RateDialogClickListener(Game_Main activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                Context ctx = activity;
                Game_Main.playClickSound();
                // When AppUtil.canOpenMarket returns false, the click sound is the only effect.
                if (AppUtil.canOpenMarket(ctx)) {
                    // save_rate is written with commit, synchronously, before any store page is
                    // opened, so it stays recorded even if both launches fail.
                    SharedPreferences.Editor editor = ctx.getSharedPreferences("com.evrolio.util", Context.MODE_PRIVATE).edit();
                    editor.putInt("save_rate", 1);
                    editor.commit();
                    String packageName = ctx.getPackageName();
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The market scheme is tried first. If no activity handles it, the same
                        // intent is retried with the web store URL, and a toast is shown only if
                        // that also fails.
                        intent.setData(Uri.parse("market://details?id=" + packageName));
                        boolean resolved = false;
                        try {
                            ctx.startActivity(intent);
                            resolved = true;
                        } catch (ActivityNotFoundException ignored) {}
                        if (!resolved) {
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                            boolean fallbackResolved = false;
                            try {
                                ctx.startActivity(intent);
                                fallbackResolved = true;
                            } catch (ActivityNotFoundException ignored) {}
                            if (!fallbackResolved) {
                                Toast.makeText(ctx, ctx.getResources().getString(R.string.marketmesaj), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception ignored) {}
                }
                break;
            }
            case 1:
            // Every action other than 0, including 1, ends the whole process with System.exit
            // rather than finishing a single activity.
            default:
                // Exit the application
                System.exit(0);
                break;
        }
    }
}

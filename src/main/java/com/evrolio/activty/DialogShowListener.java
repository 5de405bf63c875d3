/*
 * Makes the positive and negative buttons of an AlertDialog bold once it is shown.
 */
package com.evrolio.activty;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.Button;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public DialogShowListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Buttons are looked up in the show callback because getButton returns null until the
        // dialog has been created, so styling at build time would find nothing.
        Button positiveBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveBtn.setTypeface(null, Typeface.BOLD);
        Button negativeBtn = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeBtn.setTypeface(null, Typeface.BOLD);
    }
}

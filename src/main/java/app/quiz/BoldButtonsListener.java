package app.quiz;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;

 /**
 * Makes the dialog's positive and negative buttons bold once it is shown.
 */
 public final class BoldButtonsListener implements DialogInterface.OnShowListener {
     public final AlertDialog dialog;

     /**
      * Register this as the OnShowListener of this same dialog. AlertDialog.getButton returns null
      * until the dialog is created, so styling cannot be done earlier.
      */
     public BoldButtonsListener(AlertDialog dialog) {
         this.dialog = dialog;
     }

     @Override
     public final void onShow(DialogInterface dialogInterface) {
         // Bold both buttons after the dialog is visible
         dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD);
         dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(null, Typeface.BOLD);
     }
 }

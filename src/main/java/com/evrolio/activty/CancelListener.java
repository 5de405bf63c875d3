/*
 * Negative-button handler with an empty body, so pressing cancel has no effect beyond the dialog's
 * own dismissal.
 */
package com.evrolio.activty;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}

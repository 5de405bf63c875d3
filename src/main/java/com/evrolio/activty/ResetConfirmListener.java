/*
 * Runs when the reset dialog is confirmed. It writes "0" into eight numbered preference files,
 * sets the puan column of every Sorular row with id above '0' to zero, and then shows a result
 * toast.
 */
package com.evrolio.activty;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.evrolio.activty.SettingsActivity.PreferencesFragment;
import com.evrolio.capitalcityquiz.R;

import quiz.QuizDatabase;

public final class ResetConfirmListener implements DialogInterface.OnClickListener {
    public final PreferencesFragment fragment;

    public ResetConfirmListener(PreferencesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        QuizDatabase database = new QuizDatabase(fragment.getContext());
        // tableId runs from 1 to 8, and each file and its key share the same name, e.g. file "3"
        // gets key "3" set to "0".
        for (int tableId = 1; tableId < 9; tableId++) {
            SharedPreferences prefs = fragment.getContext().getSharedPreferences(String.valueOf(tableId), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(String.valueOf(tableId), "0");
            // commit writes synchronously, so each value is stored before the loop moves on and
            // before the database update starts.
            editor.commit();
        }
        // The database is opened only for this one update and closed right after it.
        database.openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("puan", 0);
        database.database.update("Sorular", cv, "id > '0'",null);
        database.close();
        Toast.makeText(fragment.getContext(), fragment.getResources().getString(R.string.title_alertsonuc), Toast.LENGTH_LONG).show();
    }
}

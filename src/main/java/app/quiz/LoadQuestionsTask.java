package app.quiz;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.evrolio.activty.Liste;
import com.evrolio.capitalcityquiz.R;

import java.util.ArrayList;

import quiz.LevelInfo;
import quiz.QuizDatabase;

/**
 * Loads the rows with puan > 0 from the local database on a background thread,
 * fills the shared items list, sets up the answer list adapter
 * and updates the total-score and correct-count text views.
 */
public final class LoadQuestionsTask extends AsyncTask<Void, Void, Void> {

    public final Liste activity;
    public final ProgressDialog progressDialog;
    public boolean failed;

    public LoadQuestionsTask(Liste liste) {
        this.activity = liste;
        this.progressDialog = new ProgressDialog(liste);
    }

    @Override
    public final void onPreExecute() {
        // No pre-execution processing needed
    }

    @Override
    public final Void doInBackground(Void[] params) {
        Liste listeActivity = this.activity;
        listeActivity.dbHelper.openDatabase();
        QuizDatabase dbAdapter = listeActivity.dbHelper;

        // Load questions from the Sorular table ordered by id
        ArrayList items = Liste.items;
        // Liste.items is static; clearing it keeps repeated loads from stacking up.
        items.clear();

        Cursor cursor = null;
        try {
            cursor = dbAdapter.database.rawQuery("SELECT * FROM Sorular where puan>0 order by id asc", null);
            if (cursor.moveToFirst()) {
                // items ends either empty or holding one inner list with every row. onPostExecute
                // relies on this shape.
                boolean first = false;
                do {
                    // All rows go into a single list
                    if (!first) {
                        first = true;
                        items.add(new ArrayList());
                    }

                    LevelInfo question = new LevelInfo();
                    // The row id is stored as score, and AnswerListAdapter uses it as score - 1 to
                    // pick the icon.
                    question.score = cursor.getInt(cursor.getColumnIndex("id"));
                    // Text column name for the current language comes from R.string.dil
                    question.text = cursor.getString(cursor.getColumnIndex(
                            dbAdapter.context.getResources().getString(com.evrolio.capitalcityquiz.R.string.dil)));

                    ((ArrayList) items.get(0)).add(question);
                } while (cursor.moveToNext());
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            // On failure the rows read so far are dropped, and the screen says the list could not
            // be loaded.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            items.clear();
            failed = true;
            Log.d("Hata", e.getMessage());
        }

        // Close the database connection
        listeActivity.dbHelper.close();
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        Liste listeActivity = this.activity;
        listeActivity.headerProgress.setVisibility(View.GONE);

        ArrayList items = Liste.items;
        if (items.size() > 0) {
            AnswerListAdapter adapter = new AnswerListAdapter(listeActivity, listeActivity, (ArrayList) items.get(0));
            listeActivity.listView.setAdapter(adapter);
            listeActivity.listView.setVisibility(View.VISIBLE);
            listeActivity.emptyView.setVisibility(View.GONE);
        } else {
            if (failed) {
                listeActivity.emptyView.setText(R.string.liste_hata);
            }
            listeActivity.emptyView.setVisibility(View.VISIBLE);
            listeActivity.listView.setVisibility(View.GONE);
        }

        // Calculate total score by summing all level scores
        int total = 0;
        // Levels 1 to 8 are each stored as a string in a prefs file named by the level number,
        // under a key of the same number. A non-numeric value throws NumberFormatException.
        for (int level = 1; level < 9; level++) {
            total += Integer.parseInt(
                    listeActivity.getSharedPreferences(String.valueOf(level), Context.MODE_PRIVATE).getString(String.valueOf(level), "0"));
        }
        listeActivity.totalScoreText.setText(listeActivity.getResources().getString(R.string.toplamskor) + " " + total);
        // counter comes from the AnswerListAdapter constructor; with an empty list it keeps any
        // earlier value. A failed read shows no count.
        if (!failed) {
            listeActivity.correctText.setText(listeActivity.getResources().getString(R.string.dogru) + " " + listeActivity.counter + "/204");
        }

        this.progressDialog.dismiss();
    }
}

/*
 * Manages a prebuilt SQLite question file: the constructor computes the file name and the app's
 * database directory, copyDatabase copies the same-named asset there, and openDatabase opens it
 * read-write into the database field. loadQuestions and resetLevel work through that field, so
 * openDatabase must have run first. loadQuestions draws one unseen question of a level at random
 * into the static Oyun.questions array and marks it seen; resetLevel clears those marks for a
 * level. onCreate does nothing, so the schema comes only from the copied file.
 */
package quiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import util.StringUtil;

import com.evrolio.activty.Oyun;
import com.evrolio.capitalcityquiz.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;

public final class QuizDatabase extends SQLiteOpenHelper {
    public final Context context;
    public SQLiteDatabase database;
    /**
     * Static and assigned during the constructor's super call, so it holds the computed name
     * before any instance code reads it; all instances share it.
     */
    public static String databaseName = "";
    public String databasePath = null;

    public QuizDatabase(Context context) {
        super(context, databaseName = buildDatabaseName(), null, 1);
        this.context = context;
        // Parent directory of the path the system would use for this name, with a trailing slash
        // so the file name can be appended directly.
        this.databasePath = context.getDatabasePath(databaseName).getParent() + "/";
    }

    // assembles the asset database file name from character codes
    private static String buildDatabaseName() {
        // Each of the first four loops scans codes 65 to 123 and appends the single character
        // whose code equals its constant, so the base gets exactly four characters in loop order.
        StringBuffer stringBuffer = new StringBuffer();
        String str = "";
        for (int i2 = 65; i2 < 124; i2++) {
            if (i2 == 102) {
                stringBuffer.append((char) i2);
                str = stringBuffer.toString();
            }
        }
        for (int i3 = 65; i3 < 124; i3++) {
            if (i3 == 105) {
                stringBuffer.append((char) i3);
                str = stringBuffer.toString();
            }
        }
        for (int i4 = 65; i4 < 124; i4++) {
            if (i4 == 110) {
                stringBuffer.append((char) i4);
                str = stringBuffer.toString();
            }
        }
        for (int i5 = 65; i5 < 124; i5++) {
            if (i5 == 100) {
                stringBuffer.append((char) i5);
                str = stringBuffer.toString();
            }
        }
        // The suffix starts with a dot and gains one character from each of the next two loops;
        // append(3) then adds the decimal text of the int, not the character with code 3.
        StringBuffer stringBuffer2 = new StringBuffer(".");
        String str2 = "";
        for (int i6 = 65; i6 < 124; i6++) {
            if (i6 == 109) {
                stringBuffer2.append((char) i6);
                str2 = stringBuffer2.toString();
            }
        }
        for (int i7 = 65; i7 < 124; i7++) {
            if (i7 == 112) {
                stringBuffer2.append((char) i7);
                str2 = stringBuffer2.toString();
            }
        }
        stringBuffer2.append(3);
        str2 = stringBuffer2.toString();
        return str.concat(str2).trim();
    }

    public void onCreate(SQLiteDatabase arg1) {
    }

    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int arg2, int arg3) {
        this.database.execSQL("DROP TABLE IF EXISTS Sorular");
    }

    public void loadQuestions(int category) {
        String query;
        String questionId = "";
        // A fresh 1 by 8 array replaces any previous contents with every cell an empty string, so
        // callers see blanks when no question is found.
        Oyun.questions = (String[][]) Array.newInstance(String.class, 1, 8);
        for (int i = 0; i < Oyun.questions.length; i++) {
            Oyun.questions[i][0] = "";
            Oyun.questions[i][1] = "";
            Oyun.questions[i][2] = "";
            Oyun.questions[i][3] = "";
            Oyun.questions[i][4] = "";
            Oyun.questions[i][5] = "";
            Oyun.questions[i][6] = "";
            Oyun.questions[i][7] = "";
        }
        int countup = 0;
        // Selects one random row of the level whose gorme is 0; for category 3 the filter reads
        // seviye=3 and gorme = 0. LIMIT 1 keeps at most one row, which is why a single-row array
        // is enough.
        query = "SELECT * FROM Sorular WHERE seviye=" + category + " and gorme = " + 0 + " ORDER BY RANDOM() LIMIT 1";
        Cursor cursor = this.database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                questionId = String.valueOf(cursor.getInt(cursor.getColumnIndex("id")));
                // Slot layout: index 0 holds the row id, index 3 the text from the column named by
                // the R.string.dil resource, and the other slots fixed markers.
                Oyun.questions[countup][0] = String.valueOf(cursor.getInt(cursor.getColumnIndex("id")));
                Oyun.questions[countup][1] = "S";
                Oyun.questions[countup][2] = "A";
                Oyun.questions[countup][3] = cursor.getString(cursor.getColumnIndex(this.context.getResources().getString(R.string.dil)));
                Oyun.questions[countup][4] = "B";
                Oyun.questions[countup][5] = "C";
                Oyun.questions[countup][6] = "D";
                Oyun.questions[countup][7] = "0";
                countup++;
            } while (cursor.moveToNext());
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        // Only a drawn row is marked gorme = 1, so later calls for the same level skip it until
        // resetLevel clears the marks.
        if (countup != 0) {
            ContentValues values = new ContentValues();
            values.put("gorme", 1);
            this.database.update("Sorular", values, StringUtil.concat("id =", questionId), null);
        }
    }

    public void resetLevel(int category) {
        ContentValues values = new ContentValues();
        values.put("gorme", 0);
        // Clears gorme for every row of the level, making all its questions eligible for
        // loadQuestions again.
        this.database.update("Sorular", values, StringUtil.concat("seviye = '", category, "'"), null);
    }

    public void copyDatabase() throws IOException {
        InputStream inputStream = this.context.getAssets().open(databaseName);
        // FileOutputStream truncates an existing file, so each call replaces the copy with the
        // asset's contents.
        OutputStream outputStream = new FileOutputStream(this.databasePath + databaseName);
        byte[] buffer = new byte[1024];
        while (true) {
            int count = inputStream.read(buffer);
            // read returns -1 at end of stream; until then each chunk of up to 1024 bytes is
            // written.
            if (count > 0) {
                outputStream.write(buffer, 0, count);
            } else {
                outputStream.flush();
                outputStream.close();
                inputStream.close();
                return;
            }
        }
    }

    public synchronized void close() {
        // Closes the handle opened by openDatabase before the helper's own; skipped when
        // openDatabase never ran.
        if (this.database != null) {
            this.database.close();
        }
        super.close();
    }

    /**
     * Opens read-write. This throws if the file has not been copied yet.
     */
    public void openDatabase() {
        this.database = SQLiteDatabase.openDatabase(this.databasePath + databaseName, null, SQLiteDatabase.OPEN_READWRITE);
    }
}

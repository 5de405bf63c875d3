/*
 * Opens offline_stats.db at version 1 with an empty onUpgrade; setFlags deletes every flags row
 * before inserting, so at most one row remains.
 */
package stats;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stand-in for the ad SDK's offline stats database: table stats (session, record) and the one row
 * of table flags (active, pending).
 */
public final class StatsDatabase extends SQLiteOpenHelper {

    public StatsDatabase(Context context) {
        super(context, "offline_stats.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE stats (session INTEGER, record BLOB)");
        db.execSQL("CREATE TABLE flags (active INTEGER, pending INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static void setFlags(SQLiteDatabase db, boolean active, boolean pending) {
        ContentValues values = new ContentValues();
        values.put("active", active);
        values.put("pending", pending);
        db.delete("flags", null, null);
        db.insert("flags", null, values);
    }

    public static void insertStats(SQLiteDatabase db, long session, byte[] record) {
        ContentValues values = new ContentValues();
        values.put("session", session);
        values.put("record", record);
        db.insert("stats", null, values);
    }
}

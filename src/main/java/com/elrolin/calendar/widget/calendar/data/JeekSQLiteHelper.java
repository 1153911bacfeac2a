/*
 * Opens the calendar's SQLite database at version 3 and creates its two tables. EventSet holds
 * named, coloured groups with an icon. Schedule holds entries stored both as a time value and as
 * separate year, month and day columns.
 */
package com.elrolin.calendar.widget.calendar.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class JeekSQLiteHelper extends SQLiteOpenHelper {

    private static final int DB_VERSION = 3;
    private static final String DB_NAME = "JeekCalendarDB";

    public JeekSQLiteHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE EventSet(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "name VARCHAR(32), color INTEGER, icon INTEGER)");
        db.execSQL("CREATE TABLE Schedule(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "color INTEGER, title VARCHAR(128), location VARCHAR(48), desc VARCHAR(255), " +
                "state INTEGER, time LONG, year INTEGER, month INTEGER, day INTEGER, eid INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards all rows: both tables are dropped and rebuilt by onCreate. A
        // version 2 database opened by this helper therefore comes back empty at version 3.
        if (oldVersion != newVersion) {
            db.execSQL("DROP TABLE EventSet");
            db.execSQL("DROP TABLE Schedule");
            onCreate(db);
        }
    }
}

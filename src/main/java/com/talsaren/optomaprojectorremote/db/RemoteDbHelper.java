package com.talsaren.optomaprojectorremote.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database of saved remotes: the "remotes" table holds one row per saved remote page,
 * named by the page's simple class name.
 */
public class RemoteDbHelper extends SQLiteOpenHelper {

    public RemoteDbHelper(Context context) {
        super(context, "remotes.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE remotes (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
    }

    /** There is only the first version of the schema, so there is nothing to upgrade. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

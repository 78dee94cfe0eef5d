/*
 * Keeps the city pickers' local SQLite store in one database file. onCreate builds six tables that
 * hold one json text column each and six history tables with CODE, NAME and FULLP columns. query,
 * add and delete pass the caller's table name and arguments straight to the readable or writable
 * database.
 */
package com.velratro.tmc.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local store of the city pickers: the city lists as JSON rows and the recently chosen cities.
 */
public class DbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "tmc_cities.db";
    /**
     * onCreate runs only when the database file does not exist yet, and onUpgrade here changes no
     * tables, so the table set of an existing install follows what it was created with.
     */
    private static final int VERSION = 1;
    private static final String[] JSON_TABLES = {"hotelcitiesnew", "tripbasecitiesnew", "planecities", "hotelcities",
            "traincities", "internationalplanecities"};
    private static final String[] HISTORY_TABLES = {"HOTELCITYHISTORYNEW", "HOTELCITYHISTORYNEWTRIP", "PLANECITYHISTORY",
            "HOTELCITYHISTORY", "TRAINCITYHISTORY", "INTERNATIOANALPLANECITYHISTORY"};

    public DbHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : JSON_TABLES) {
            // Table names are joined into the SQL text, so each entry must be a plain identifier.
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, json TEXT)");
        }
        for (String table : HISTORY_TABLES) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, CODE TEXT, NAME TEXT, FULLP TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs) {
        // No grouping or ordering is asked for, so rows come back in the database's own order; the
        // caller closes the returned cursor.
        return getReadableDatabase().query(table, columns, selection, selectionArgs, null, null, null);
    }

    public long add(String table, ContentValues values) {
        // Returns the new row id, or -1 when the insert fails.
        return getWritableDatabase().insert(table, null, values);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        // Returns the count of rows removed; a null whereClause removes every row of the table.
        return getWritableDatabase().delete(table, whereClause, whereArgs);
    }
}

/*
 * Creates the app's SQLite database file from a SQL script in assets when that file is missing,
 * and later opens the file read-write into a field that close releases. createDataBase has to run
 * before openDataBase, because openDatabase with OPEN_READWRITE does not create a missing file.
 * The SQLiteOpenHelper callbacks are empty, so getWritableDatabase on this helper adds no tables
 * of its own.
 */
package org.lornemex.apkinstaller;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class DataBaseHelper extends SQLiteOpenHelper {

    private static String TAG = "DataBaseHelper";
    private static final String DB_NAME = "apkinstaller.db";
    private static final String SCHEMA = "database.sql";
    private final Context mContext;
    private SQLiteDatabase mDataBase;

    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.mContext = context;
    }

    // Builds the database once, on first run, from the schema in assets.
    public void createDataBase() throws IOException {
        File dbFile = mContext.getDatabasePath(DB_NAME);
        // An existing file is left untouched, so rows written earlier survive a second call, and a
        // changed script is not applied to an old file.
        if (dbFile.exists()) {
            return;
        }
        String schema;
        try (InputStream input = mContext.getAssets().open(SCHEMA)) {
            // The \A delimiter makes next() return the whole stream as one token; an empty asset
            // makes next() throw NoSuchElementException.
            schema = new Scanner(input, "UTF-8").useDelimiter("\\A").next();
        }
        // The databases folder is made first, because openOrCreateDatabase creates the file but
        // not its parent folder.
        dbFile.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        db.beginTransaction();
        try {
            // The script is split at every semicolon, so no statement may hold a semicolon inside
            // a literal or trigger body; blank pieces, such as the one after the last semicolon,
            // are skipped.
            for (String statement : schema.split(";")) {
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
        Log.d(TAG, "createDataBase " + dbFile);
    }

    public void openDataBase() throws SQLException {
        mDataBase = SQLiteDatabase.openDatabase(mContext.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public synchronized void close() {
        // mDataBase stays null until openDataBase runs, so close also works when the database was
        // never opened.
        if (mDataBase != null) {
            mDataBase.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

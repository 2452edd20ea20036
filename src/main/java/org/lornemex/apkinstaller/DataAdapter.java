/*
 * Wraps the SQLite database supplied by `DataBaseHelper` with app-specific reads and writes.
 * `createDatabase` and then `open` must run before any other method, because `mDb` is assigned
 * only in `open`. Settings live in `tbl_setting` and are updated with the where clause "1=1",
 * which rewrites every row. Records go in `tbl_record`, and a few generic methods take a table
 * name or raw SQL from the caller. `SQLException`s are rethrown to callers, while `SaveEmployee`
 * reports failure as false.
 */
package org.lornemex.apkinstaller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;

public class DataAdapter {

    protected static final String TAG = "DataAdapter";
    private final Context mContext;
    private SQLiteDatabase mDb;
    private DataBaseHelper mDbHelper;


    public DataAdapter(Context context) {
        this.mContext = context;
        mDbHelper = new DataBaseHelper(mContext);
    }

    public DataAdapter createDatabase() throws SQLException {
        try {
            mDbHelper.createDataBase();
        } catch (IOException mIOException) {
            // An `IOException` is turned into an `Error`, not an `SQLException`, so callers that
            // catch only `SQLException` will not catch it.
            throw new Error("UnableToCreateDatabase");
        }
        return this;
    }

    public DataAdapter open(String mode) throws SQLException {
        try {
            // The helper is opened and closed once, then `mDb` is taken from the helper's own
            // `getWritableDatabase` or `getReadableDatabase`.
            mDbHelper.openDataBase();
            mDbHelper.close();

            // Only the exact string "write" gives a writable handle; any other mode gives a
            // readable one, and a null mode throws `NullPointerException`.
            if(mode.equals("write")){
                mDb = mDbHelper.getWritableDatabase();
            }else{
                mDb = mDbHelper.getReadableDatabase();
            }

        } catch (SQLException mSQLException) {
            throw mSQLException;
        }
        return this;
    }

    public void close() {
        mDbHelper.close();
    }

    /**
     * Returns the open cursor left on its first row; the caller owns it and must close it.
     */
    public Cursor getsetting(){
        try {
            Cursor sCursor = mDb.rawQuery("SELECT * FROM tbl_setting", null);

            if (sCursor.moveToFirst()) {
                Integer version = 0;
                // A failure while reading the version column is logged and does not stop the
                // method.
                try{
                    version = sCursor.getInt(sCursor.getColumnIndex("version"));
                }catch (Exception ex){
                    Log.d(TAG, "getsetting error="+ex.toString());
                }

            }

            // `Globalvar.ad_time` is set from the first row's `ad_times` value; an empty table
            // leaves it unchanged.
            if (sCursor.moveToFirst()) {
                Globalvar.ad_time = sCursor.getInt(sCursor.getColumnIndex("ad_times"));
            }

            return sCursor;
        }catch (SQLException mSQLException) {
            Log.e(TAG, "getsetting >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    public void update_version(int value){
        Log.d(TAG, "update_version");
        try{
            try{
                ContentValues contentValues = new ContentValues();
                contentValues.put("version", value);
                // "1=1" updates every row of tbl_setting. Failures are logged, then thrown.
                mDb.update("tbl_setting", contentValues, "1=1", null);
            }catch(Exception ex){
                Log.d(TAG, "update_version error="+ex.toString());
                throw ex;
            }

        }catch (SQLException mSQLException){
            throw mSQLException;
        }

    }

    /**
     * `SQLiteDatabase.insert` returns the new row id, or -1 if the insert fails without throwing.
     */
    public long addnew(String table_name,ContentValues contentValues){


        try{
            return mDb.insert(table_name, null, contentValues);
        }catch (SQLException mSQLException){
            throw mSQLException;
        }

    }


    public long save(
            String path,
            Integer inout,
            String title,
            String name,
            String phone,
            String pic,
            String date,
            String address,
            String lng,
            String lat
    ){
        try {
            ContentValues contentValues = new ContentValues();

            contentValues.put("path", path);
            contentValues.put("inout", inout);
            contentValues.put("title", title);
            contentValues.put("phone", phone);
            contentValues.put("name", name);
            contentValues.put("pic", pic);
            contentValues.put("date", date);
            contentValues.put("address", address);
            contentValues.put("lng", lng);
            contentValues.put("lat", lat);

            // Returns the new `tbl_record` row id, or -1 if the row could not be inserted.
            return mDb.insert("tbl_record", null, contentValues);
        }catch (SQLException ex){
            throw ex;
        }
    }

    public long edit(String pkey,String remark,String title){
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("title", title);
            contentValues.put("remark", remark);
            // The key is concatenated into the where clause, for example "pkey=5". The return
            // value is the number of rows changed, so 0 means no match.
            return  mDb.update("tbl_record",contentValues,"pkey="+pkey,null);
        }catch(SQLException ex){
            throw ex;
        }
    }


    public Cursor getall(){
        try{
            return mDb.rawQuery("SELECT * FROM tbl_record order by pkey desc",null);
        }catch (SQLException ex){
            throw ex;
        }
    }

    /**
     * Runs whatever SQL text the caller passes; the returned cursor must be closed by the caller.
     */
    public Cursor getrecord(String sql){
        try{
            Log.d(TAG, "getsetting="+sql);
            return mDb.rawQuery(sql,null);
        }catch (SQLException ex){
            throw  ex;
        }
    }

    //DELETE
    public boolean deleterecord(String table_name,String where)
    {
        try{
            // Returns true only if at least one row was deleted; a null where clause deletes every
            // row of the table.
            return mDb.delete(table_name, where, null) > 0;
        }catch (SQLException ex){
            throw  ex;
        }

    }

    //agree
    public long agree(){
        Log.d(TAG, "agree=");
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("terms", 1);

            return  mDb.update("tbl_setting",contentValues,"1=1",null);
        }catch(SQLException ex){
            throw ex;
        }
    }

    //save_service
    public long save_service(
            boolean enable,
            boolean show,
            int delete3days,
            boolean showviewer,
            Integer audio_source,
            Integer audio_speed
    ){
        Log.d(TAG, "agree=");
        try {
            ContentValues contentValues = new ContentValues();
            // The boolean flags are stored as 1 for true and 2 for false, not 1 and 0.
            if(enable){
                contentValues.put("service_start", 1);
            }else{
                contentValues.put("service_start", 2);
            }

            if(show){
                contentValues.put("notifcation", 1);
            }else{
                contentValues.put("notifcation", 2);
            }

            contentValues.put("delete3days", delete3days);
            contentValues.put("showviewer", showviewer ? 1 : 2);

            contentValues.put("audio_source", audio_source);
            contentValues.put("audio_speed", audio_speed);


            return  mDb.update("tbl_setting",contentValues,"1=1",null);
        }catch(SQLException ex){
            throw ex;
        }
    }


    //SAVE information
    public boolean SaveEmployee(String Name, String Email) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("Name", Name);
            cv.put("Email", Email);
            // `insertOrThrow` throws on a constraint or SQL error; that exception is logged and
            // turned into a false result.
            mDb.insertOrThrow("Employees", null, cv);
            Log.d("SaveEmployee", "informationsaved");
            return true;
        }catch(Exception ex){

            Log.d("SaveEmployee", ex.toString());
            return false;
        }
    }

    //Update setting
    public void UpdateSetting(String Column)
    {
        try {

            // `Column` is spliced in as the whole SET clause. For example, "terms=1" becomes
            // `UPDATE Z_SETTING SET terms=1 WHERE Z_PK='1'`.
            mDb.execSQL("UPDATE Z_SETTING SET "+Column+" WHERE Z_PK='1'");

        }catch(SQLException mSQLException){
            throw mSQLException;
        }
    }

    /**
     * Returns the number of rows updated; a null where clause updates every row.
     */
    public long updaterow(String table, String where, ContentValues contentValues){
        try{
            return mDb.update(table, contentValues, where, null);
        }catch(SQLException ex){
            throw ex;
        }
    }

}

/*
 * Robolectric tests of DataAdapter against a real SQLite file built from the asset script. Each
 * test first opens a writable adapter, then checks its results by reading columns back with raw
 * SQL through first. They cover a second createDatabase keeping rows, settings updates, saving,
 * listing, editing and deleting records, generic insert and update, and SaveEmployee's boolean
 * result.
 */
package org.lornemex.apkinstaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataAdapterTest {

    private DataAdapter dataAdapter;

    @Before
    public void open() {
        // createDatabase returns the adapter, so the calls chain; each test starts with empty
        // tables, which the count of two in records relies on.
        dataAdapter = new DataAdapter(RuntimeEnvironment.getApplication()).createDatabase().open("write");
    }

    private String first(String sql) {
        Cursor cursor = dataAdapter.getrecord(sql);
        // Assumes at least one row; on an empty result getString throws instead of returning null.
        cursor.moveToFirst();
        String value = cursor.getString(0);
        cursor.close();
        return value;
    }

    private long save(String title) {
        // Only the title changes between calls, so rows differ in title and path, and the path is
        // the title with a leading slash.
        return dataAdapter.save("/" + title, 1, title, "Ann", "555", null, "2026-12-18", null, null, null);
    }

    @Test
    public void secondCreateKeepsRows() {
        save("kept");
        dataAdapter.close();
        // Reopening after close has to find the row saved earlier, which shows that createDatabase
        // skips an existing file.
        dataAdapter.createDatabase().open("write");
        assertEquals("kept", first("SELECT title FROM tbl_record"));
    }

    @Test
    public void settings() {
        dataAdapter.UpdateSetting("ad_times=9");
        assertEquals("9", first("SELECT ad_times FROM Z_SETTING WHERE Z_PK=1"));
        dataAdapter.update_version(7);
        dataAdapter.agree();
        dataAdapter.save_service(true, false, 3, false, 4, 5);
        // One concatenated read checks seven columns; the expected string lists version, terms,
        // service_start, notifcation, delete3days, audio_source and audio_speed in that order.
        assertEquals("7 1 1 2 3 4 5", first("SELECT version||' '||terms||' '||service_start||' '||notifcation"
                + "||' '||delete3days||' '||audio_source||' '||audio_speed FROM tbl_setting"));
    }

    @Test
    public void records() {
        long older = save("older");
        long newer = save("newer");
        Cursor all = dataAdapter.getall();
        all.moveToFirst();
        // getall puts the newest pkey first, so the row saved second comes back first.
        assertEquals(newer, all.getLong(all.getColumnIndex("pkey")));
        assertEquals(2, all.getCount());
        all.close();
        // edit returns the number of rows it changed; the read-back shows its arguments are key,
        // remark, then title.
        assertEquals(1, dataAdapter.edit(String.valueOf(older), "noted", "renamed"));
        assertEquals("renamed noted", first("SELECT title||' '||remark FROM tbl_record WHERE pkey=" + older));
        assertTrue(dataAdapter.deleterecord("tbl_record", "pkey=" + older));
        // A second delete of the same key finds no row and returns false.
        assertFalse(dataAdapter.deleterecord("tbl_record", "pkey=" + older));
    }

    @Test
    public void addnewAndUpdaterow() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("Name", "Bo");
        long row = dataAdapter.addnew("Employees", contentValues);
        contentValues.put("Email", "bo@example.org");
        // The rowid returned by addnew addresses the new row, and the update reports one changed
        // row.
        assertEquals(1, dataAdapter.updaterow("Employees", "rowid=" + row, contentValues));
        assertEquals("bo@example.org", first("SELECT Email FROM Employees WHERE Name='Bo'"));
    }

    @Test
    public void saveEmployeeAnswersWhetherSaved() {
        assertTrue(dataAdapter.SaveEmployee("Ann", "ann@example.org"));
        assertEquals("Ann", first("SELECT Name FROM Employees"));
        DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
        // Dropping the table through a second helper on the same file makes the next insert fail,
        // which SaveEmployee reports as false instead of throwing.
        helper.getWritableDatabase().execSQL("DROP TABLE Employees");
        helper.close();
        assertFalse(dataAdapter.SaveEmployee("Cy", "cy@example.org"));
    }
}

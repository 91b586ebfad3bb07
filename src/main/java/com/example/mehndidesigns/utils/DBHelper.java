/*
 * Stores image paths in one SQLite table, "record", where each path gets an auto-incremented id,
 * and offers insert, list, delete and existence-check operations on it. Each method opens the
 * database itself through getWritableDatabase or getReadableDatabase, so callers need no setup
 * order. getRecord turns the rows into ViewPagerModel objects, and the check methods let callers
 * test for an id or a path before inserting or deleting.
 */
package com.example.mehndidesigns.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.example.mehndidesigns.ViewPagerModel;

import java.util.ArrayList;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * path has no UNIQUE constraint, so the same path can be stored more than once under different
     * ids.
     */
    private String CREATE_TABLE_RECORD = "create table record(record_id integer PRIMARY KEY AUTOINCREMENT," +
            "path text)";

    public DBHelper(Context context) {
        // Database version 1; onCreate runs only when the database file does not yet exist.
        super(context, "welritec.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_RECORD);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    // Insert Picture
    public long insertImageData(String image) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("path", image);

        // Returns the new record_id, or -1 if the insert fails.
        return db.insert("record", null, cv);

    }

    // Select Pictures
    public ArrayList<ViewPagerModel> getRecord() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<ViewPagerModel> arrayList = new ArrayList<>();
        String condition = "";

        Cursor cursor = db.query("record", null, condition, null, null, null, null);
        while (cursor.moveToNext()) {
            //create record in modal
            ViewPagerModel model = new ViewPagerModel();
            // Column indexes follow the table definition because all columns are requested: 0 is
            // record_id and 1 is path.
            model.setID(cursor.getInt(0));
            model.setImagePath(cursor.getString(1));

            //add record in arraylist
            arrayList.add(model);
        }
        cursor.close();
        return arrayList;
    }

    // Delete Picture
    public long deleteRecord(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String whereClause = "record_id=?";
        String whereArgs[] = {id};
        // Returns the number of rows removed, which is 0 if no row has this id.
        return db.delete("record", whereClause, whereArgs);
    }

    public long deleteRecordp(String path) {
        SQLiteDatabase db = this.getWritableDatabase();
        String whereClause = "path=?";
        String whereArgs[] = {path};
        // Removes every row with this path, so all duplicates of it go at once.
        return db.delete("record", whereClause, whereArgs);
    }

    // Check if exists
    public Boolean checkId(String recordId) {
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM record WHERE record_id=?", new String[]{recordId});
            // Any matching row is enough, since only existence matters here.
            if (cursor.moveToFirst()) {
                cursor.close();
                db.close();
                return true;
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            // Errors are logged and fall through to return false, the same result as "not found".
            Log.d("Exception occured", "Exception occured " + e);
        }
        return false;
    }

    public Boolean checkPath(String path) {
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM record WHERE path=?", new String[]{path});
            if (cursor.moveToFirst()) {
                cursor.close();
                db.close();
                return true;
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            Log.d("Exception occured", "Exception occured " + e);
        }
        return false;
    }


}

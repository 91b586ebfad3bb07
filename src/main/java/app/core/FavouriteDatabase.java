/*
 * Keeps two SQLite tables in one helper: "favourite" holds favourite skins, with their language
 * list stored as Gson JSON text, and "record" holds plain file paths. Each add/remove/has method
 * opens the database through SQLiteOpenHelper, runs one statement and returns the platform result.
 * The get methods map every row back into model objects. getFavourites reads columns by position,
 * so it depends on the column order fixed in createFavouriteTableSql.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.example.mehndidesigns.model.SkinDataModel;
import com.example.mehndidesigns.model.SkinLanguageModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import data.FavouriteImage;

public class FavouriteDatabase extends SQLiteOpenHelper {

    /**
     * Column 0 is the autoincrement record_id and column 1 is path; getRecords reads them in that
     * order.
     */
    public String createRecordTableSql = "create table " + "record" + "(" +
            "record_id" + " integer PRIMARY KEY AUTOINCREMENT," +
            "path" + " text" +
            ")";
    /**
     * Column order fav_id(0), id(1), app_id(2), imagePath(3), listLanguage(4) is what
     * getFavourites indexes into, so reordering or inserting columns here breaks that mapping.
     */
    public String createFavouriteTableSql = "create table " + "favourite" + "(" +
            "fav_id" + " integer PRIMARY KEY AUTOINCREMENT," +
            "id" + " integer, " +
            "app_id" + " integer," +
            "imagePath" + " text," +
            "listLanguage" + " text" +
            ")";

    static final String DATABASE_NAME = "welritec.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, not
     * onCreate.
     */
    static final int DATABASE_VERSION = 2;

    public FavouriteDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Deletes every favourite row matching both ids and returns the number of rows removed, which
     * is 0 when nothing matched.
     */
    public long removeFavourite(String app_id, String id) {

        SQLiteDatabase database = this.getWritableDatabase();
        return database.delete("favourite", "app_id=? AND id=?", new String[]{app_id, id});

    }

    public long removeRecord(String path) {

        SQLiteDatabase database = this.getWritableDatabase();
        return database.delete("record", "path=?", new String[]{path});

    }

    /**
     * A null projection returns all columns in table order, and an empty selection adds no WHERE
     * clause, so every favourite row is read.
     */
    public ArrayList<SkinDataModel> getFavourites() {

        SQLiteDatabase database = getReadableDatabase();
        ArrayList<SkinDataModel> favouriteImages = new ArrayList<SkinDataModel>();

        Cursor cursor = database.query("favourite", null,
                "", null, null, null, null);
        while (cursor.moveToNext()) {
            SkinDataModel skinDataModel = new SkinDataModel();
            // The integer id column is turned back into a String by prefixing an empty string, for
            // example 42 becomes "42".
            skinDataModel.setId("" + cursor.getInt(1));
            skinDataModel.setApplicationid(cursor.getString(2));
            skinDataModel.setImage(cursor.getString(3));

            List<SkinLanguageModel> listLanguagesFinnal = new ArrayList<SkinLanguageModel>();

            Gson gson = new Gson();
            String json = cursor.getString(4);
            Type type = new TypeToken<List<SkinLanguageModel>>() {
            }.getType();
            // The TypeToken carries the generic List<SkinLanguageModel> type to Gson, so elements
            // come back as SkinLanguageModel rather than untyped maps.
            listLanguagesFinnal = gson.fromJson(json, type);

            skinDataModel.setLanguage(listLanguagesFinnal);

            favouriteImages.add(skinDataModel);
        }
        cursor.close();
        return favouriteImages;
    }

    /**
     * Builds one FavouriteImage per record row, with id from record_id and image path from path.
     */
    public ArrayList<FavouriteImage> getRecords() {

        SQLiteDatabase database = getReadableDatabase();
        ArrayList<FavouriteImage> favouriteImages = new ArrayList<FavouriteImage>();

        Cursor cursor = database.query("record", null, "", null, null, null, null);
        while (cursor.moveToNext()) {
            FavouriteImage favouriteImage = new FavouriteImage();
            favouriteImage.setId(cursor.getInt(0));
            favouriteImage.setImagePath(cursor.getString(1));

            favouriteImages.add(favouriteImage);
        }
        cursor.close();
        return favouriteImages;
    }

    /**
     * Returns true as soon as at least one row matches both ids; duplicates count the same as a
     * single match. Any exception is logged and reported as false.
     */
    public Boolean isFavourite(int appId, int id) {

        try {

            SQLiteDatabase database = getReadableDatabase();

            // Both ints are passed as String bind arguments, which SQLite compares against the
            // integer columns.
            Cursor cursor = database.rawQuery("SELECT * FROM favourite WHERE app_id=? AND id=?", new String[]{String.valueOf(appId), String.valueOf(id)});
            if (cursor.moveToFirst()) {
                cursor.close();
                database.close();
                return true;
            }
            cursor.close();

            database.close();

        } catch (Exception e) {
            Log.d("Exception occurred", "Exception occurred " + e);
        }

        return false;
    }

    /**
     * Returns the new row id, or -1 if SQLite rejects the insert. Calling it twice for the same
     * skin stores two rows, because nothing here checks for an existing one.
     */
    public long addFavourite(SkinDataModel skinDataModel) {

        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("id", skinDataModel.getId());
        contentValues.put("app_id", skinDataModel.getApplicationid());
        contentValues.put("imagePath", skinDataModel.getImage());

        Gson gson = new Gson();
        // The language list is serialized to a JSON array string, and getFavourites parses that
        // string back into a list.
        String json = gson.toJson(skinDataModel.getLanguage());
        contentValues.put("listLanguage", json);

        return database.insert("favourite", null, contentValues);
    }

    public long addRecord(String path) {

        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("path", path);

        return database.insert("record", null, contentValues);
    }

    /**
     * Runs only when no database file exists yet, so fresh installs get both tables at the current
     * layout.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createRecordTableSql);
        db.execSQL(createFavouriteTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF NOT EXISTS makes this safe on databases that already have the favourite table. The
        // record table is left as it is.
        db.execSQL("create table IF NOT EXISTS favourite (fav_id integer PRIMARY KEY AUTOINCREMENT,id integer, app_id integer,imagePath text,listLanguage text)");

    }

    /**
     * Exact path match. An exception is logged and reported as false, the same as no match.
     */
    public Boolean hasRecord(String sourcePath) {

        try {

            SQLiteDatabase database = getReadableDatabase();
            Cursor cursor = database.rawQuery("SELECT * FROM record WHERE path=?", new String[]{sourcePath});
            if (cursor.moveToFirst()) {
                cursor.close();
                database.close();
                return true;
            }
            cursor.close();
            database.close();

        } catch (Exception e) {
            Log.d("Exception occured", "Exception occured " + e);
        }
        return false;

    }
}

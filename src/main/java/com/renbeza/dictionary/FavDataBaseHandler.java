/*
 * Keeps the user's favourite words in its own SQLite table, which is created on first use. Each
 * entry stores a dictionary row id (SubId) with its English and Hindi text. The db field holds the
 * connection from the latest open(), and the overridden close() shuts exactly that connection.
 * Most methods open and close by themselves, but getAllWord and getSingleWord leave the connection
 * open for the caller's cursor.
 */
package com.renbeza.dictionary;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

public class FavDataBaseHandler extends SQLiteOpenHelper {
    private static final String DBName = "fav";
    private static final String TABLE_NAME = "History";
    private static final String KEY_ID = "Id";
    private static final String KEY_SUBID = "SubId";
    private static final String KEY_ENGLISH = "English";
    private static final String KEY_HINDI = "Hindi";

    private SQLiteDatabase db;

    public FavDataBaseHandler(Context context) {
        this(context, DBName);
    }

    /**
     * The protected constructor lets a subclass or a same-package caller use the same schema under
     * a different database file name.
     */
    protected FavDataBaseHandler(Context context, String dbName) {
        super(context, dbName, null, 2);
    }



    @Override
    public void onOpen(SQLiteDatabase db)
    {
        super.onOpen(db);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            db.disableWriteAheadLogging();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS "+TABLE_NAME+"("+KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"+KEY_SUBID+" INTEGER, "+KEY_ENGLISH+" TEXT,"+KEY_HINDI+" TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Rerunning the CREATE TABLE IF NOT EXISTS statement leaves an existing table and its rows
        // untouched, so upgrading to version 2 keeps the favourites.
        onCreate(db);
    }

    public FavDataBaseHandler open() throws SQLException {
        db = getWritableDatabase();
        return this;
    }

    @Override
    public void close(){
        db.close();
    }

    public void addEntry(ListModel listModel){
        // Skips the insert when the SubId is already stored, so each dictionary word is added as a
        // favourite at most once. getUniqueId closes the connection, which is why open is called
        // again here.
        if(!getUniqueId(listModel.getId())) {
            open();
            ContentValues cv = new ContentValues();
            cv.put(KEY_SUBID, listModel.getId());
            cv.put(KEY_ENGLISH, listModel.getEnglish());
            cv.put(KEY_HINDI, listModel.getHindi());
            db.insert(TABLE_NAME, null, cv);
            close();
        }
    }

    public Cursor getAllWord() {
        open();
        String[] col = {KEY_ID,KEY_SUBID,KEY_ENGLISH,KEY_HINDI};
        // Sorts by English ascending. The connection stays open, so the caller closes both the
        // cursor and this handler.
        return  db.query(TABLE_NAME,col, null, null, null, null, KEY_ENGLISH +" ASC");
    }

    public Cursor getSingleWord(int tableId) {
        open();
        String[] col = {KEY_ID, KEY_SUBID, KEY_ENGLISH, KEY_HINDI};
        // tableId is concatenated into the where clause, so 7 becomes "SubId = 7". As with
        // getAllWord, the connection is left open for the cursor.
        return db.query(TABLE_NAME, col, KEY_SUBID + " = " + tableId, null, null, null, null);
    }

    // Returns true if an entry with this SubId already exists
    public Boolean getUniqueId(int tableId) {
        open();
        String[] col = {KEY_ID, KEY_SUBID, KEY_ENGLISH, KEY_HINDI};
        Cursor cursor = db.query(TABLE_NAME, col, KEY_SUBID + " = " + tableId, null, null, null, null);
        // Any match, one or more, counts as a duplicate. In both branches the cursor is closed
        // before the connection.
        if (cursor.getCount() > 0) {
            cursor.close();
            close();
            return true;
        }
        cursor.close();
        close();
        return false;
    }

    public void deleteEntry() {
        open();
        // A null where clause deletes every favourite.
        db.delete(TABLE_NAME, null, null);
        close();
    }
}

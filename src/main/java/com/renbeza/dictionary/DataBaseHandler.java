/*
 * Provides read access to a prebuilt SQLite dictionary shipped under the app's assets. On the
 * first open, when no database file exists yet, SQLiteOpenHelper creates an empty file at the
 * database path. The helper then overwrites that file with the asset copy, closes the stale
 * connection and opens again, so queries see the prebuilt Dictionary table. onCreate and onUpgrade
 * are empty, so the schema comes only from the asset file. The query methods return open cursors
 * that the caller must close.
 */
package com.renbeza.dictionary;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBaseHandler extends SQLiteOpenHelper {

    private static final String TABLE_NAME = "Dictionary";
    private static final String KEY_DOCID = "Id";
    private static final String KEY_ENGLISH = "English";
    private static final String KEY_HINDI = "Hindi";

    private static final String dbName = "eng_mar_dict";
    /**
     * Passed to SQLiteOpenHelper. Because onUpgrade is empty, an installed file at a lower version
     * is only re-stamped with this number, and its data is left as it was.
     */
    private static int dbVersion = 2;
    private Context context;
    /**
     * This is where SQLiteOpenHelper keeps the database. If the file is absent, the next open
     * copies the asset over it.
     */
    private File dbFile;

    public DataBaseHandler(Context context) {
        super(context, dbName, null, dbVersion);
        this.context = context;
        this.dbFile = context.getDatabasePath(dbName);
    }

    @Override
    public void onOpen(SQLiteDatabase db)
    {
        super.onOpen(db);
        // setting disableWriteAheadLogging only exists from API 16, so older devices skip the
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            db.disableWriteAheadLogging();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }


    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        // The super call creates an empty database at the right path, and copyDataBase fills it.
        // From then on the file exists, so later opens skip the copy.
        if (!dbFile.exists()) {
            copyDataBase(super.getWritableDatabase().getPath());
            // The open connection still reads the file it created, so the call below reopens it.
            close();
        }
        return super.getWritableDatabase();
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        // This is the read-side twin of getWritableDatabase. Whichever open comes first does the
        // one-time copy.
        if (!dbFile.exists()) {
            copyDataBase(super.getReadableDatabase().getPath());
            close();
        }
        return super.getReadableDatabase();
    }

    // Overwrites the freshly created database file with the prebuilt one from assets
    private void copyDataBase(String databasePath) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = context.getAssets().open("database/" + dbName);
            outputStream = new FileOutputStream(databasePath, false);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop. Each chunk is at most 1024
            // bytes, and only length bytes are written.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void opendb() {
        getReadableDatabase();
    }

    public void closedb() {
        close();
    }

    public Cursor getAllWord() {
        return getReadableDatabase().query(TABLE_NAME,
                new String[]{KEY_DOCID, KEY_ENGLISH, KEY_HINDI},null,null,null, null, null);
    }
    /**
     * tableInt is concatenated straight into the where clause, so 42 becomes the selection "Id =
     * 42". The returned cursor holds at most the rows with that Id.
     */
    public Cursor getSingleWord(int tableInt) {
        return getReadableDatabase().query(TABLE_NAME,
                new String[]{KEY_DOCID, KEY_ENGLISH, KEY_HINDI},KEY_DOCID +" = "+tableInt,null,null, null, null);
    }
    /**
     * Logs each row as "English  :  Hindi". On an empty table moveToFirst returns false and
     * nothing is logged, and the cursor is closed either way.
     */
    public void showData(){
        Cursor cursor =  getAllWord();
        if(cursor.moveToFirst()){
            do{
                String English = cursor.getString(1);
                String Hindi = cursor.getString(2);
                String string = English + "  :  " + Hindi ;
                Log.i("data : " , ""+string);
            }while(cursor.moveToNext());
        }
        cursor.close();
    }
}

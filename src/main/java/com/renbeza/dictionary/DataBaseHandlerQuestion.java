/*
 * Manages the quiz question database. It is prebuilt in assets and copied into place the first
 * time either open method finds no file. The first open lets SQLiteOpenHelper create an empty
 * file, overwrites it with the asset, closes, and reopens, so callers get the prebuilt Question
 * table. Questions can then be read per category, wiped, or bulk-inserted from QuestionDataModel
 * lists. dropDatabase deletes the whole file, which makes the next open copy the asset again.
 * onCreate and onUpgrade are empty, so the schema comes only from the asset.
 */
package com.renbeza.dictionary;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DataBaseHandlerQuestion  extends SQLiteOpenHelper {
    private static final String TABLE_NAME = "Question";
    private static final String KEY_DOCID = "Id";
    private static final String KEY_QUESID = "ques_id";
    private static final String KEY_CATID = "cat_id";
    private static final String KEY_QUESTION = "question";
    private static final String KEY_ANS_A = "ans_a";
    private static final String KEY_ANS_B = "ans_b";
    private static final String KEY_ANS_C = "ans_c";
    private static final String KEY_ANS_D = "ans_d";

    private static final String dbName = "MarQuiz";
    /**
     * onUpgrade is empty, so raising this number would only re-stamp an installed file and would
     * not refresh its questions.
     */
    private static final int dbVersion = 1;
    private Context context;
    private File dbFile;

    public DataBaseHandlerQuestion(Context context) {
        super(context, dbName, null, dbVersion);
        this.context = context;
        this.dbFile = context.getDatabasePath(dbName);
    }

    @Override
    public void onOpen(SQLiteDatabase db)
    {
        super.onOpen(db);
        // The write-ahead logging switch exists only from API 16, so older versions skip it.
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
        // This branch runs when the file is missing: on first use, or after dropDatabase. The
        // super call makes an empty file whose path is the copy target.
        if (!dbFile.exists()) {
            copyDataBase(super.getWritableDatabase().getPath());
            // The open connection still reads the file it created, so the call below reopens it.
            close();
        }
        return super.getWritableDatabase();
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        // This is the same first-use copy as in getWritableDatabase, so whichever open method runs
        // first installs the asset.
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

    /**
     * The category is bound through the ? placeholder rather than concatenated. SQLite treats ==
     * the same as =, so only rows whose cat_id equals catId are returned.
     */
    public Cursor getAllQuestions(String catId) {
        return getReadableDatabase().query(TABLE_NAME,
                new String[]{KEY_DOCID,KEY_QUESID,KEY_CATID, KEY_QUESTION, KEY_ANS_A,KEY_ANS_B,KEY_ANS_C,KEY_ANS_D},KEY_CATID + " == ?", new String[]{String.valueOf(catId)}, null,null, null);
    }

    /**
     * Removes every row, because the where clause is null. It returns true only if at least one
     * row was deleted, so an already empty table gives false.
     */
    public boolean deleteQuestions() {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        int rowDeleted = sqLiteDatabase.delete(TABLE_NAME, null,null);
        sqLiteDatabase.close();
        return rowDeleted != 0;
    }

    /**
     * Rows are inserted one at a time with no transaction. If row 3 of 5 fails, rows 1 and 2 stay
     * in the table and false is returned without trying rows 4 and 5.
     */
    public boolean insertQuestions(ArrayList<QuestionDataModel> list) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        for (int posList=0;posList<list.size();posList++) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(KEY_QUESID, list.get(posList).getQus_id());
            contentValues.put(KEY_CATID, list.get(posList).getCat_id());
            contentValues.put(KEY_QUESTION, list.get(posList).getQuestion());
            contentValues.put(KEY_ANS_A, list.get(posList).getAns_a());
            contentValues.put(KEY_ANS_B, list.get(posList).getAns_b());
            contentValues.put(KEY_ANS_C, list.get(posList).getAns_c());
            contentValues.put(KEY_ANS_D, list.get(posList).getAns_d());
            // insert returns -1 when the row cannot be written, and that is what the res < 0 check
            // catches.
            long res = sqLiteDatabase.insert(TABLE_NAME, null, contentValues);
            if(res < 0){
                sqLiteDatabase.close();
                return false;
            }
        }
        sqLiteDatabase.close();
        return true;
    }

    /**
     * Deletes the MarQuiz file through the context. Afterwards dbFile no longer exists, so the
     * next open copies a fresh asset database.
     */
    public boolean dropDatabase(){
        return context.deleteDatabase(dbName);
    }
}

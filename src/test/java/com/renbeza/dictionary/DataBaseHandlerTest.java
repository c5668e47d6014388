/*
 * Robolectric tests of the two database handlers on the app context. They cover the dictionary's
 * word queries and log dump, and the quiz table's read, delete, insert and drop-and-recopy cycle.
 */
package com.renbeza.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHandlerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void dictionaryGivesTheAssetsWordsFromTheFirstOpen() {
        DataBaseHandler handler = new DataBaseHandler(context);
        Cursor all = handler.getAllWord();
        // Eight words are expected without any insert beforehand.
        assertEquals(8, all.getCount());
        all.close();

        // Id 2 gives Book, with the English at column 1 and the meaning at column 2.
        Cursor single = handler.getSingleWord(2);
        assertTrue(single.moveToFirst());
        assertEquals("Book", single.getString(1));
        assertEquals("पुस्तक", single.getString(2));
        single.close();

        // showData writes one log line per word under the tag "data : ". Each line joins the
        // English and the meaning with two spaces, a colon and two spaces.
        handler.showData();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("data : ");
        assertEquals(8, logs.size());
        assertEquals("Apple  :  सफरचंद", logs.get(0).msg);
    }

    @Test
    public void quizQuestionsAreReadDeletedInsertedAndCopiedAgainAfterADrop() {
        DataBaseHandlerQuestion handler = new DataBaseHandlerQuestion(context);
        assertEquals(Arrays.asList("Water", "Book"), questions(handler, "1"));

        // The first delete reports true because rows existed; the second reports false because
        // nothing is left.
        assertTrue(handler.deleteQuestions());
        assertFalse(handler.deleteQuestions());

        ArrayList<QuestionDataModel> list = new ArrayList<>();
        list.add(new QuestionDataModel("5", "3", "Sun", "सूर्य", "घर", "झाड", "आई"));
        list.add(new QuestionDataModel("6", "3", "Tree", "झाड", "पाणी", "मित्र", "आई"));
        assertTrue(handler.insertQuestions(list));
        assertEquals(Arrays.asList("Sun", "Tree"), questions(handler, "3"));

        // After the drop, category 1 again returns Water and Book, so the seeded questions come
        // back.
        assertTrue(handler.dropDatabase());
        assertEquals(Arrays.asList("Water", "Book"), questions(handler, "1"));
    }

    private static List<String> questions(DataBaseHandlerQuestion handler, String catId) {
        List<String> questions = new ArrayList<>();
        Cursor cursor = handler.getAllQuestions(catId);
        while (cursor.moveToNext()) {
            // Columns are looked up by name, and every row returned must belong to the requested
            // category.
            assertEquals(catId, cursor.getString(cursor.getColumnIndex("cat_id")));
            questions.add(cursor.getString(cursor.getColumnIndex("question")));
        }
        cursor.close();
        return questions;
    }
}

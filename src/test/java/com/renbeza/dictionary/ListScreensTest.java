/*
 * Runs the same four tests once for HistoryActivity with HistoryDataBaseHandler and once for
 * FavActivity with FavDataBaseHandler, choosing both from the history flag. Each test starts after
 * three words are stored and opens the screen through Robolectric. It then reads the list adapter,
 * the toolbar, the delete dialog or the ad view.
 */
package com.renbeza.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** HistoryActivity and FavActivity, each on its own database. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ListScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final boolean history;

    public ListScreensTest(String screen) {
        // Any name other than "history" runs the favourites variant.
        history = screen.equals("history");
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[]{"history"}, new Object[]{"favourites"});
    }

    private FavDataBaseHandler handler() {
        // Returns a new handler on each call; storedRows closes the one it uses after counting.
        return history ? new HistoryDataBaseHandler(context) : new FavDataBaseHandler(context);
    }

    private AppCompatActivity open() {
        Class<? extends AppCompatActivity> screen = history ? HistoryActivity.class : FavActivity.class;
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Reads the English of each adapter item, so it relies on the adapter holding ListModel items.
     */
    private static List<String> shown(Activity activity) {
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.list)).getAdapter();
        List<String> words = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            words.add(((ListModel) adapter.getItem(i)).getEnglish());
        }
        return words;
    }

    /**
     * Counts the rows in the current variant's table through getAllWord.
     */
    private int storedRows() {
        FavDataBaseHandler handler = handler();
        Cursor cursor = handler.getAllWord();
        int count = cursor.getCount();
        cursor.close();
        handler.close();
        return count;
    }

    @Before
    public void storeThreeWords() {
        // The words are stored with ids and an order unlike alphabetical order. The expected
        // Apple, Watch, Water order therefore shows that the screen sorts by English.
        String[][] words = {{"3", "Water", "पाणी"}, {"1", "Apple", "सफरचंद"}, {"9", "Watch", "घड्याळ"}};
        for (String[] word : words) {
            ListModel listModel = new ListModel();
            listModel.setId(Integer.parseInt(word[0]));
            listModel.setEnglish(word[1]);
            listModel.setHindi(word[2]);
            handler().addEntry(listModel);
        }
    }

    @Test
    public void listsTheStoredWordsByEnglishUnderTheToolbar() {
        AppCompatActivity activity = open();
        assertEquals(Arrays.asList("Apple", "Watch", "Water"), shown(activity));
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(history ? "History" : "Favourites", toolbar.getTitle().toString());
    }

    @Test
    public void searchShowsTheMatchesAndATapOpensTheTappedMatch() {
        AppCompatActivity activity = open();
        EditText searchBox = activity.findViewById(R.id.searchBox);
        // Mixed-case "wAT" leaves out Apple and keeps Watch and Water, in that order.
        searchBox.setText("wAT");
        assertEquals(Arrays.asList("Watch", "Water"), shown(activity));

        ListView list = activity.findViewById(R.id.list);
        // Position 1 of the filtered list is Water, stored with id 3, so the static fields must
        // hold Water and not the second stored word.
        list.performItemClick(null, 1, 1);
        assertEquals(3, ListModel.TableId);
        assertEquals("Water", ListModel.meanEnglish);
        assertEquals("पाणी", ListModel.meanMean);
        assertEquals(Meaning.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Clearing the box brings back all three words.
        searchBox.setText("");
        assertEquals(3, shown(activity).size());
    }

    @Test
    public void deleteAsksFirstThenOkClearsAndCloses() {
        AppCompatActivity activity = open();
        // The first dialog is dismissed with the negative button, which must leave all three rows
        // and the screen open. The looper is idled so that queued work runs before the checks.
        activity.findViewById(R.id.del).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, storedRows());
        assertFalse(activity.isFinishing());

        // The second dialog is confirmed, which must empty the table and finish the activity.
        activity.findViewById(R.id.del).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, storedRows());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAdViewShowsOnlineAndIsGoneOffline() {
        // With the default network, the ad view must be VISIBLE.
        assertEquals(View.VISIBLE, open().findViewById(R.id.adView).getVisibility());
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a freshly opened screen must set the ad view to GONE.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(View.GONE, open().findViewById(R.id.adView).getVisibility());
    }
}

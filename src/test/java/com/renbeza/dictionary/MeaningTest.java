/*
 * Sets the static ListModel fields as MainActivity does and opens Meaning twice. It then checks
 * the row shown, and the history and favourites counts through those screens' lists.
 */
package com.renbeza.dictionary;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeaningTest {

    private static ListAdapter list(Activity activity) {
        return ((ListView) activity.findViewById(R.id.list)).getAdapter();
    }

    @Test
    public void showsTheWordAndRecordsItOnceInHistoryAndOnceInFavourites() {
        ListModel.TableId = 2;
        ListModel.meanEnglish = "Book";
        ListModel.meanMean = "पुस्तक";
        Meaning meaning = Robolectric.buildActivity(Meaning.class).setup().get();
        ListView list = meaning.findViewById(R.id.list);
        // A row built with no recycled view must show Book and its meaning.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Book", ((TextView) row.findViewById(R.id.english)).getText().toString());
        assertEquals("पुस्तक", ((TextView) row.findViewById(R.id.hindi)).getText().toString());
        // A second Meaning for the same word must still leave just one history entry.
        meaning = Robolectric.buildActivity(Meaning.class).setup().get();

        ListAdapter history = list(Robolectric.buildActivity(HistoryActivity.class).setup().get());
        assertEquals(1, history.getCount());
        // The history entry keeps the id 2 set above.
        assertEquals(2, ((ListModel) history.getItem(0)).getId());
        // Opening Meaning adds nothing to the favourites.
        assertEquals(0, list(Robolectric.buildActivity(FavActivity.class).setup().get()).getCount());

        // Two clicks on addFav must store the word only once.
        meaning.findViewById(R.id.addFav).performClick();
        meaning.findViewById(R.id.addFav).performClick();
        ListAdapter favourites = list(Robolectric.buildActivity(FavActivity.class).setup().get());
        assertEquals(1, favourites.getCount());
        assertEquals("Book", ((ListModel) favourites.getItem(0)).getEnglish());
    }
}

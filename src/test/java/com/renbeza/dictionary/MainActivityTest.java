/*
 * Opens MainActivity in Robolectric and, in one test, checks the listed words, a tap on a word and
 * both buttons.
 */
package com.renbeza.dictionary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsTheDictionaryAndOpensTheTappedWordHistoryAndFavourites() {
        // setup runs the steps from create to resume, so the list is filled before it is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        ListAdapter adapter = list.getAdapter();
        List<String> words = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            words.add(((ListModel) adapter.getItem(i)).getEnglish());
        }
        // The expected order is the table's, not alphabetical, because infoListDetails adds rows
        // in the order the cursor returns them.
        assertEquals(Arrays.asList("Apple", "Book", "Water", "House", "Friend", "Sun", "Tree", "Mother"), words);

        ShadowActivity shadow = shadowOf(activity);
        // Position 1 is Book, with id 2, so the static fields must hold Book and its meaning.
        list.performItemClick(null, 1, 2);
        assertEquals(2, ListModel.TableId);
        assertEquals("Book", ListModel.meanEnglish);
        assertEquals("पुस्तक", ListModel.meanMean);
        // getNextStartedActivity takes each started intent in turn, so the three checks read
        // Meaning, then History, then Fav.
        assertEquals(Meaning.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.history).performClick();
        assertEquals(HistoryActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.favourites).performClick();
        assertEquals(FavActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}

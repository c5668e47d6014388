package com.renbeza.dictionary;

import android.content.Context;

/**
 * Stores viewed words in the "history" database, in the same table as the favourites.
 */
public class HistoryDataBaseHandler extends FavDataBaseHandler {

    public HistoryDataBaseHandler(Context context) {
        super(context, "history");
    }
}

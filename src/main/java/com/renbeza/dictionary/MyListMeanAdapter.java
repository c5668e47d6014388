package com.renbeza.dictionary;

import android.content.Context;

import java.util.ArrayList;

/**
 * Meaning's rows show the same English and meaning as MyListAdapter's.
 */
public class MyListMeanAdapter extends MyListAdapter {

    public MyListMeanAdapter(Context context, ArrayList<ListModel> listModels) {
        super(context, listModels);
    }
}

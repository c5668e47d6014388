/*
 * Sets each row's background from a two-entry colour array indexed by position parity. Both
 * entries are the same white, so every row view the parent adapter builds ends up with a white
 * background.
 */
package com.renbeza.dictionary;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class AlternateRowCursorAdapterMean extends MyListMeanAdapter {

    private int[] colors = new int[] { Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF") };

    public AlternateRowCursorAdapterMean(Context context, ArrayList<ListModel> listModels) {
        super(context,  listModels);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Position 5 gives index 1 and position 4 gives index 0, but both pick white here, since
        // the two array entries are equal.
        int colorPos = position % colors.length;
        view.setBackgroundColor(colors[colorPos]);
        return view;
    }
}

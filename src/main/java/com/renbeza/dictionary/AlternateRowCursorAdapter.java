/*
 * Tints each row view built by the parent adapter with one of two background colours, chosen by
 * the row's position, so rows alternate between white and a light cyan.
 */
package com.renbeza.dictionary;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class AlternateRowCursorAdapter extends MyListAdapter{

    private int[] colors = new int[] { Color.parseColor("#FFFFFF"), Color.parseColor("#80DEEA") };

    public AlternateRowCursorAdapter(Context context, ArrayList<ListModel> listModels) {
        super(context,  listModels);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The colour index is position modulo 2: position 0 gets colors[0], white, and position 3
        // gets colors[1], the cyan.
        int colorPos = position % colors.length;
        view.setBackgroundColor(colors[colorPos]);
        return view;
    }

}

/*
 * Binds each ListModel's English and meaning to the english and hindi text views of a list_row
 * row.
 */
package com.renbeza.dictionary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each word's English and its meaning in one row.
 */
public class MyListAdapter extends ArrayAdapter<ListModel> {

    public MyListAdapter(Context context, ArrayList<ListModel> listModels) {
        super(context, R.layout.list_row, listModels);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused. Only when there is none is list_row inflated, unattached to
        // parent. Both texts are overwritten either way.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.list_row, parent, false);
        }
        ((TextView) view.findViewById(R.id.english)).setText(getItem(position).getEnglish());
        ((TextView) view.findViewById(R.id.hindi)).setText(getItem(position).getHindi());
        return view;
    }
}
